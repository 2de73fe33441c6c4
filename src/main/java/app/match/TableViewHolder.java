package app.match;

import androidx.recyclerview.widget.f2_2;
import app.ui.binding.TournamentStandingsBinding;

/**
 * {@link f2_2} subclass that keeps its {@link TournamentStandingsBinding}.
 */
public final class TableViewHolder extends f2_2 {
    public final TournamentStandingsBinding binding;

    public TableViewHolder(final TournamentStandingsBinding binding) {
        // The superclass receives the binding's f; the binding stays reachable through the field.
        super(binding.f);
        this.binding = binding;
    }
}
