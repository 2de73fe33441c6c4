/*
 * Binds the change-password screen, whose only bound work is sizing the divider view to the
 * status-bar height. o() sets mDirtyFlags to 1, and h() takes and clears the flags, calling
 * BindingAdapters.setStatusBarHeight only when that bit was set. No variable is stored and no
 * field is observed, so y() just returns true and r() returns false.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import app.adapters.BindingAdapters;
import dk.zenmero.R;

public final class ChangePasswordBinding extends ChangePasswordBaseBinding {
    public static final SparseIntArray VIEW_IDS;
    public long mDirtyFlags;

    public ChangePasswordBinding(androidx.databinding.d_2 bindingComponent, View view, View view2) {
        super(bindingComponent, view, view2);
    }

    @Override
    public final void h() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 1 comes only from o(), so the divider is sized on the first pass after each o() call
        // and is left alone on later passes.
        if ((j & 1) != 0) {
            BindingAdapters.setStatusBarHeight(this.divider);
        }
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void o() {
        synchronized (this) {
            // This is an assignment, so the flags hold exactly 1 afterwards whatever was pending.
            this.mDirtyFlags = 1L;
        }
        t();
    }

    @Override
    public final boolean r(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean y(Object obj) {
        return true;
    }

    static {
        // Maps the form's ids to slots 2 through 11, from the navigation background down to the
        // save button.
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.change_navigation_background, 2);
        sparseIntArray.put(R.id.title, 3);
        sparseIntArray.put(R.id.goBack, 4);
        sparseIntArray.put(R.id.new_password_background, 5);
        sparseIntArray.put(R.id.new_pass_guide_line, 6);
        sparseIntArray.put(R.id.new_password, 7);
        sparseIntArray.put(R.id.repeat_password_background, 8);
        sparseIntArray.put(R.id.repeat_pass_guide_line, 9);
        sparseIntArray.put(R.id.repeat_password, 10);
        sparseIntArray.put(R.id.save_btn, 11);
    }
}
