/*
 * Base binding that exposes one view, divider, alongside the root and the binding component handed
 * to the superclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.s_2;

/**
 * Binding of fragment_change_password: the divider is its one bound view; the inputs and buttons
 * are looked up by id.
 */
public abstract class ChangePasswordBaseBinding extends s_2 {
    public final View divider;

    public ChangePasswordBaseBinding(Object bindingComponent, View root, View divider) {
        super(0, root, bindingComponent);
        this.divider = divider;
    }
}
