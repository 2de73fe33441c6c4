/*
 * Wraps one divider View from an inflated layout, passing 0 as the first s_2 constructor argument.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.d_2;
import androidx.databinding.s_2;

public abstract class DividerBinding extends s_2 {
    public final View divider;

    public DividerBinding(d_2 bindingComponent, View root,
            View divider) {
        super(0, root, bindingComponent);
        this.divider = divider;
    }
}
