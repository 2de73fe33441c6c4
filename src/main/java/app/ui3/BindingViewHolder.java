/*
 * Keeps a TextCardBinding with its RecyclerView holder, so an adapter reaches the card's views
 * through the binding field.
 */
package app.ui3;

import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.TextCardBinding;

/**
 * {@link RecyclerView.ViewHolder} subclass that keeps its {@link TextCardBinding}.
 */
public final class BindingViewHolder extends RecyclerView.ViewHolder {
    
    public final TextCardBinding binding;

    public BindingViewHolder(final TextCardBinding binding) {
        // RecyclerView.ViewHolder takes its item view here and rejects a null one.
        super(binding.f);
        this.binding = binding;
    }
}
