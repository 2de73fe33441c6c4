/*
 * Keeps a TournamentMatchBinding with its RecyclerView holder, so an adapter reaches the row's
 * views through the binding field.
 */
package app.match;

import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.TournamentMatchBinding;

/**
 * {@link RecyclerView.ViewHolder} subclass that keeps its {@link TournamentMatchBinding}.
 */
public final class MatchViewHolder extends RecyclerView.ViewHolder {
    public final TournamentMatchBinding binding;

    public MatchViewHolder(final TournamentMatchBinding binding) {
        // RecyclerView.ViewHolder takes its item view here and rejects a null one.
        super(binding.f);
        this.binding = binding;
    }
}
