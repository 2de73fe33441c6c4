/*
 * RecyclerView holder that keeps the author-card binding and passes its field f to the base class
 * as the item view.
 */
package app.article;

import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.AuthorCardBaseBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final AuthorCardBaseBinding binding;

    public BindingViewHolder(AuthorCardBaseBinding binding) {
        super(binding.f);
        this.binding = binding;
    }
}
