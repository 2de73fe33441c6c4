/*
 * Abstract base that stores a dialog's NumberPicker and its done FrameLayout, which subclasses
 * pass in through the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import androidx.databinding.d_2;
import androidx.databinding.s_2;

public abstract class PickerDialogBinding extends s_2 {
    public final FrameLayout container;
    public final NumberPicker picker;

    public PickerDialogBinding(d_2 bindingComponent, View view, FrameLayout frameLayout, NumberPicker numberPicker) {
        super(0, view, bindingComponent);
        this.container = frameLayout;
        this.picker = numberPicker;
    }

    /** The picker and its done frame under the names the season picker's caller reads. */
    public NumberPicker getNumberPicker() {
        return picker;
    }

    /**
     * Returns the same frame held in container, not a separate button view.
     */
    public FrameLayout getDoneButton() {
        return container;
    }
}
