package app.article;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ContentViewHolder extends RecyclerView.ViewHolder {
    public final ArticleTagAdapter owner;
    public final ViewDataBinding binding;

    /**
     * Holds the owning adapter alongside the binding, whose f becomes the item view.
     */
    public ContentViewHolder(ArticleTagAdapter adapter, ViewDataBinding binding) {
        super(binding.f);
        this.owner = adapter;
        this.binding = binding;
    }
}
