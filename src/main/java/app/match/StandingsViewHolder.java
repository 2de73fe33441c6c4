package app.match;

import androidx.recyclerview.widget.f2_2;
import app.ui.binding.PlayersItemBinding;

/**
 * {@link f2_2} subclass that keeps its {@link PlayersItemBinding}.
 */
public final class StandingsViewHolder extends f2_2 {
    public final PlayersItemBinding binding;

    public StandingsViewHolder(final PlayersItemBinding binding) {
        // The superclass receives the binding's f; the binding stays reachable through the field.
        super(binding.f);
        this.binding = binding;
    }
}
