/*
 * Shows the rowsText string in the more text view. setRowsText stores the string and sets dirty
 * bit 1, o sets bit 2, and h copies the text into moreText when either bit is pending, and at no
 * other time. y returns false for any value, and r reports no field changes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.d_2;

import app.adapters.BindingAdapters;

import dk.zenmero.R;

public final class ExpandableRowsBinding extends ExpandableRowsBaseBinding {
    public static final SparseIntArray VIEW_ID_INDICES;
    /**
     * Defaults to 0, and the shown constructor does not call o(). Until setRowsText or o runs, h
     * therefore has nothing to write.
     */
    public long mDirtyFlags;

    static {
        VIEW_ID_INDICES = new SparseIntArray();
        VIEW_ID_INDICES.put(R.id.rows_ll, 2);
        VIEW_ID_INDICES.put(R.id.more_ll, 3);
        VIEW_ID_INDICES.put(R.id.more_tv, 4);
    }

    public ExpandableRowsBinding(d_2 bindingComponent, View root, TextView moreText, LinearLayout moreLayout) {
        super(bindingComponent, root, moreText, moreLayout);
    }
    @Override
    public void setRowsText(String rowsText) {
        this.mRowsText = rowsText;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.g(20);
        this.t();
    }

    @Override
    public void h() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String rowsText = this.mRowsText;
        // Mask 3 accepts either bit. For example, flags of 1 after setRowsText or 2 after o both
        // pass, and 0 skips the write.
        if ((dirtyFlags & 3L) != 0L) {
            BindingAdapters.setText(this.moreText, rowsText);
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
            this.mDirtyFlags = 2L;
        }

        this.t();
    }

    @Override
    public boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public boolean y(Object value) {
        return false;
    }
}
