package app.featured2;

import androidx.recyclerview.widget.f2_2;

import app.ui.binding.CardItemBinding;

public final class TablesViewHolder extends f2_2 {
    public final CardItemBinding item;

    public TablesViewHolder(CardItemBinding cardItemBinding) {
        super(cardItemBinding.root);
        this.item = cardItemBinding;
    }
}
