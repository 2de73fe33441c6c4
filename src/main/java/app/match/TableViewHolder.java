/*
 * Keeps a TournamentStandingsBinding with its RecyclerView holder, so an adapter reaches the row's
 * views through the binding field.
 */
package app.match;

import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.TournamentStandingsBinding;

/**
 * {@link RecyclerView.ViewHolder} subclass that keeps its {@link TournamentStandingsBinding}.
 */
public final class TableViewHolder extends RecyclerView.ViewHolder {
    public final TournamentStandingsBinding binding;

    public TableViewHolder(final TournamentStandingsBinding binding) {
        // RecyclerView.ViewHolder takes its item view here and rejects a null one.
        super(binding.f);
        this.binding = binding;
    }
}
