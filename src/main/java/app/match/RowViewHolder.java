/*
 * Keeps a MatchItemBaseBinding with its RecyclerView holder, so an adapter reaches the row's views
 * through the binding field.
 */
package app.match;

import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.MatchItemBaseBinding;

/**
 * {@link RecyclerView.ViewHolder} subclass that keeps its {@link MatchItemBaseBinding}.
 */
public final class RowViewHolder extends RecyclerView.ViewHolder {
    public final MatchItemBaseBinding binding;

    public RowViewHolder(final MatchItemBaseBinding binding) {
        // RecyclerView.ViewHolder takes its item view here and rejects a null one.
        super(binding.f);
        this.binding = binding;
    }
}
