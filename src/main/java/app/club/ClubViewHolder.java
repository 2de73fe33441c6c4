/*
 * Recycler row holder for a match item that keeps the binding so its views can be filled later,
 * using the binding's root as the row view.
 */
package app.club;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.MatchItemBinding;

public final class ClubViewHolder extends RecyclerView.ViewHolder {
    public final MatchItemBinding item;

    public ClubViewHolder(MatchItemBinding matchItemBinding) {
        super(matchItemBinding.getRoot());
        this.item = matchItemBinding;
    }
}
