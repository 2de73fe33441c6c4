/*
 * Binding for a layout with one container view and no variables. y() accepts and ignores any
 * variable, r() reports no field changes, and h() only clears the flag that o() sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.d_2;

import dk.zenmero.R;

public final class ContainerBinding3 extends ContainerBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Maps container_view to slot 1 of the layout's bound views.
        sparseIntArray.put(R.id.container_view, 1);
    }

    public ContainerBinding3(d_2 bindingComponent, View root, FrameLayout frameLayout) {
        super(bindingComponent, root, frameLayout);
    }

    @Override
    public final void h() {
        // There is nothing to apply, so clearing the flag is the whole pass. Afterwards m()
        // reports nothing pending until o() runs again.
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
