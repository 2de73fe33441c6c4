/*
 * Binding for a row with a type label and a count label and no variables. y() accepts any variable
 * and does nothing with it, r() ignores field changes, and h() only clears the flag set by o().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.d_2;

import dk.zenmero.R;

public final class CountBinding extends CountBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // txt_type takes slot 1 and txt_count takes slot 2 of the bound views.
        sparseIntArray.put(R.id.txt_type, 1);
        sViewsWithIds.put(R.id.txt_count, 2);
    }

    public CountBinding(d_2 bindingComponent, View root, TextView textViewType, TextView textViewCount) {
        super(bindingComponent, root, textViewType, textViewCount);
    }

    @Override
    public final void h() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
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
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean y(Object variable) {
        return true;
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
