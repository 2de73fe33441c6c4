/*
 * Concrete binding for an empty-state layout that binds no variables. Its only state is a dirty
 * flag, so a rebind clears that flag and touches no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.d_2;

import dk.zenmero.R;
import dk.zenmero.mustacheSDK.OneClickButton;

public final class EmptyStateLayoutBinding extends OneClickItemBinding {
    /**
     * Maps seven view ids to slots 1 through 7, filled once when the class loads.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.gen_emptystate_layout, 1);
        sViewsWithIds.put(R.id.emptystate_image, 2);
        sViewsWithIds.put(R.id.emptystate_title, 3);
        sViewsWithIds.put(R.id.emptystate_subtitle, 4);
        sViewsWithIds.put(R.id.button_layout, 5);
        sViewsWithIds.put(R.id.emptystate_button, 6);
        sViewsWithIds.put(R.id.emptystate_button2, 7);
    }

    public EmptyStateLayoutBinding(d_2 bindingComponent, View root, LinearLayout buttonLayout, ConstraintLayout container, OneClickButton button, OneClickButton button2, ImageView image, TextView subtitle, TextView title, LinearLayout layout) {
        super(bindingComponent, root, buttonLayout, container, button, button2, image, subtitle, title, layout);
    }

    @Override
    public final void o() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        t();
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean y(Object variable) {
        // Every variable is reported as accepted, although none is stored.
        return true;
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void h() {
        // There is nothing to apply, so the pass only resets the flags to 0. After that, m()
        // returns false until o() runs again.
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
        }
    }
}
