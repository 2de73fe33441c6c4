/*
 * Binding for an edit/remove row with no bound variables. It passes the remove-row view up to
 * RemovableRowBinding, and its h, m and o only clear, test and set a dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.d_2;

import dk.zenmero.R;

public final class EditRemoveRowBinding extends RemovableRowBinding {
    public static final SparseIntArray VIEW_ID_INDICES = new SparseIntArray();

    /**
     * Starts at 0 because the constructor does not call o(). Only o() sets it, to 1, and h resets
     * it to 0.
     */
    public long mDirtyFlags;

    public EditRemoveRowBinding(d_2 bindingComponent, View root, View removeRow) {
        super(bindingComponent, root, removeRow);
    }
    static {
        VIEW_ID_INDICES.put(R.id.edit_rl, 1);
        VIEW_ID_INDICES.put(R.id.edit_icon, 2);
        VIEW_ID_INDICES.put(R.id.top_divider, 3);
        VIEW_ID_INDICES.put(R.id.remove_rl, 4);
        VIEW_ID_INDICES.put(R.id.remove_icon, 5);
    }

    @Override
    public void h() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean m() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void o() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.t();
    }

    @Override
    public boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public boolean y(Object value) {
        return true;
    }
}
