package app.match;

import androidx.recyclerview.widget.f2_2;
import app.ui.binding.MatchItemBaseBinding;

/**
 * {@link f2_2} subclass that keeps its {@link MatchItemBaseBinding}.
 */
public final class RowViewHolder extends f2_2 {
    public final MatchItemBaseBinding binding;

    public RowViewHolder(final MatchItemBaseBinding binding) {
        // The superclass receives the binding's f; the binding stays reachable through the field.
        super(binding.f);
        this.binding = binding;
    }
}
