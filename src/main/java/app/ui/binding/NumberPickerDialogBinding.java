/*
 * Concrete binding for a dialog layout with a done frame and a NumberPicker, and no bound
 * expressions. o() sets bit 0, m() reports whether any bit is set, and h() clears the word without
 * touching a view. y() returns true for any variable.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import androidx.databinding.d_2;

import dk.zenmero.R;

public final class NumberPickerDialogBinding extends PickerDialogBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public NumberPickerDialogBinding(d_2 bindingComponent, View view, FrameLayout frameLayout, NumberPicker numberPicker) {
        super(bindingComponent, view, frameLayout, numberPicker);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The done frame and the picker are registered under indices 1 and 2.
        sparseIntArray.put(R.id.done, 1);
        sViewsWithIds.put(R.id.number_picker, 2);
    }

    @Override
    public final void o() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        t();
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean y(Object variable) {
        return true;
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void h() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
