package app.club;

import androidx.recyclerview.widget.f2_2;

import app.ui.binding.MatchesItemBinding;

public final class TabViewHolder extends f2_2 {
    public final MatchesItemBinding tab;

    /**
     * The binding's root view becomes the holder's item view, and the binding is kept so it can be
     * filled later.
     */
    public TabViewHolder(MatchesItemBinding matchesItemBinding) {
        super(matchesItemBinding.root);
        this.tab = matchesItemBinding;
    }
}
