/*
 * Binding for a layout with a single TextView and no variables. y() accepts any variable without
 * using it, r() reports no changes, and h() only clears the flag that o() sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.d_2;

import dk.zenmero.R;

public final class TextBinding2 extends TitleBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Maps the tv view to slot 1.
        sparseIntArray.put(R.id.tv, 1);
    }

    public TextBinding2(d_2 bindingComponent, View root, TextView tv) {
        super(bindingComponent, root, tv);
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
