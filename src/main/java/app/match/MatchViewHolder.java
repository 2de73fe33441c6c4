package app.match;

import androidx.recyclerview.widget.f2_2;
import app.ui.binding.TournamentMatchBinding;

/**
 * {@link f2_2} subclass that keeps its {@link TournamentMatchBinding}.
 */
public final class MatchViewHolder extends f2_2 {
    public final TournamentMatchBinding binding;

    public MatchViewHolder(final TournamentMatchBinding binding) {
        // The superclass receives the binding's f; the binding stays reachable through the field.
        super(binding.f);
        this.binding = binding;
    }
}
