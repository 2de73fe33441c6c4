/*
 * Binds a back-button layout that has no variables or observable fields, so a binding pass only
 * clears the dirty flag. The root at slot 0 is kept as backButton, and the back_btn view at slot 1
 * goes to the base class's linearLayout.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import dk.zenmero.R;

public final class BackButtonBinding extends SingleLinearLayoutBinding {
    public final FrameLayout backButton;
    public long mDirtyFlags;
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.back_btn, 1);
    }

    public BackButtonBinding(View view) {
        this(view, androidx.databinding.s_2.q(view, 2, null, VIEWS_WITH_IDS));
    }

    private BackButtonBinding(View view, Object[] objArrMapBindings) {
        super(null, view, (LinearLayout) objArrMapBindings[1]);
        this.mDirtyFlags = -1L;
        this.backButton = (FrameLayout) objArrMapBindings[0];
        this.backButton.setTag(null);
        setRootTag(view);
        // Sets the flag to 1, so hasPendingBindings reports true until the first pass clears it.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        // No observable fields are registered, so no change is ever accepted.
        return false;
    }

    @Override
    public final boolean y(Object variable) {
        // Accepts any variable, ignores it and reports success.
        return true;
    }
}
