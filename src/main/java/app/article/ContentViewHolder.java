/*
 * RecyclerView holder that pairs a binding, whose field f becomes the item view, with the
 * ArticleTagAdapter passed in.
 */
package app.article;

import androidx.databinding.s_2;
import androidx.recyclerview.widget.RecyclerView;

public final class ContentViewHolder extends RecyclerView.ViewHolder {
    public final ArticleTagAdapter owner;
    public final s_2 binding;

    public ContentViewHolder(ArticleTagAdapter adapter, s_2 binding) {
        super(binding.f);
        this.owner = adapter;
        this.binding = binding;
    }
}
