/*
 * Binding for a header with a create-user button and no variables. y() accepts any variable
 * without using it, r() reports no changes, and h() only clears the flag that o() sets to 1.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.d_2;

import dk.zenmero.R;

public final class CreateUserBinding2 extends AbstractButtonBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // txt_header takes slot 1 and btn_create_user takes slot 2.
        sparseIntArray.put(R.id.txt_header, 1);
        sViewsWithIds.put(R.id.btn_create_user, 2);
    }

    public CreateUserBinding2(d_2 bindingComponent, View root, AppCompatButton appCompatButton) {
        super(bindingComponent, root, appCompatButton);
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
