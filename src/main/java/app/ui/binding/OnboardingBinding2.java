/*
 * Concrete onboarding binding with no bound variables. viewIndexes places the onboarding image,
 * header and body ids in view-array slots 1 to 3, and the constructor passes the text, image and
 * layout views straight to the base binding. o() sets bit 1 and h() only clears the bits, so no
 * view is written here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import dk.zenmero.R;

public final class OnboardingBinding2 extends OnboardingBaseBinding {
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;

    static {
        SparseIntArray ids = new SparseIntArray();
        viewIndexes = ids;
        ids.put(R.id.onboarding_image, 1);
        viewIndexes.put(R.id.onboarding_header, 2);
        viewIndexes.put(R.id.onboarding_body, 3);
    }

    public OnboardingBinding2(androidx.databinding.d_2 bindingComponent, View root, TextView bodyText, TextView headerText, ImageView imageView, ConstraintLayout layout) {
        super(bindingComponent, root, bodyText, headerText, imageView, layout);
    }

    @Override
    public final void h() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean m() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void o() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.t();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean y(Object variableId) {
        // Any object is accepted and true returned, without storing it or marking anything dirty.
        return true;
    }
}
