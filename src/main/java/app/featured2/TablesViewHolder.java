/*
 * Recycler row holder for a card item that keeps the binding so its views can be filled later,
 * using the binding's root as the row view.
 */
package app.featured2;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CardItemBinding;

public final class TablesViewHolder extends RecyclerView.ViewHolder {
    public final CardItemBinding item;

    public TablesViewHolder(CardItemBinding cardItemBinding) {
        super(cardItemBinding.getRoot());
        this.item = cardItemBinding;
    }
}
