/*
 * Concrete binding for the create-user button layout that tracks a single dirty flag, which is
 * only ever 0 or 1: o() sets it and h() clears it without updating any view. m() reports whether
 * that flag is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import dk.zenmero.R;

public final class CreateUserBindingImpl extends CreateUserButtonBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public CreateUserBindingImpl(androidx.databinding.d_2 dataBindingComponent, View view, AppCompatButton appCompatButton) {
        super(dataBindingComponent, view, appCompatButton);
    }

    @Override
    public final boolean y(Object obj) {
        return true;
    }

    static {
        // Built once at class load; maps the header, body text and create-user button ids to the
        // indexes 1, 2 and 3.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.txt_header, 1);
        sparseIntArray.put(R.id.txt_text_body, 2);
        sparseIntArray.put(R.id.btn_create_user, 3);
    }

    @Override
    public final void h() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void o() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        t();
    }

    @Override
    public final boolean r(int i, int i2, Object obj) {
        return false;
    }
}
