package app.ui3;

import androidx.recyclerview.widget.f2_2;
import app.ui.binding.TextCardBinding;

/**
 * {@link f2_2} subclass that keeps its {@link TextCardBinding}.
 */
public final class BindingViewHolder extends f2_2 {
    
    public final TextCardBinding binding;

    public BindingViewHolder(final TextCardBinding binding) {
        // The superclass receives the binding's f; the binding stays reachable through the field.
        super(binding.f);
        this.binding = binding;
    }
}
