/*
 * Recycler row holder for a matches tab item that keeps the binding so its views can be filled
 * later, using the binding's root as the row view.
 */
package app.club;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.MatchesItemBinding;

public final class TabViewHolder extends RecyclerView.ViewHolder {
    public final MatchesItemBinding tab;

    public TabViewHolder(MatchesItemBinding matchesItemBinding) {
        super(matchesItemBinding.getRoot());
        this.tab = matchesItemBinding;
    }
}
