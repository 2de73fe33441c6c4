/*
 * Keeps a PlayersItemBinding with its RecyclerView holder, so an adapter reaches the row's views
 * through the binding field.
 */
package app.match;

import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.PlayersItemBinding;

/**
 * {@link RecyclerView.ViewHolder} subclass that keeps its {@link PlayersItemBinding}.
 */
public final class StandingsViewHolder extends RecyclerView.ViewHolder {
    public final PlayersItemBinding binding;

    public StandingsViewHolder(final PlayersItemBinding binding) {
        // RecyclerView.ViewHolder takes its item view here and rejects a null one.
        super(binding.f);
        this.binding = binding;
    }
}
