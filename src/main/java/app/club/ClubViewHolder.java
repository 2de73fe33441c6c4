package app.club;

import androidx.recyclerview.widget.f2_2;

import app.ui.binding.MatchItemBinding;

public final class ClubViewHolder extends f2_2 {
    public final MatchItemBinding item;

    /**
     * The binding's root view becomes the holder's item view, and the binding is kept so it can be
     * filled later.
     */
    public ClubViewHolder(MatchItemBinding matchItemBinding) {
        super(matchItemBinding.root);
        this.item = matchItemBinding;
    }
}
