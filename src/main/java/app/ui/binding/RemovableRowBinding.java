/*
 * Abstract base keeping the remove-row view given at construction. It passes 0, the root view and
 * the component up to s_2.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.d_2;
import androidx.databinding.s_2;

public abstract class RemovableRowBinding extends s_2 {
    public static final int ROW_NONE = 0;
    public final View removeRow;

    public RemovableRowBinding(d_2 bindingComponent, View view, View frameLayout) {
        super(0, view, bindingComponent);
        this.removeRow = frameLayout;
    }
}
