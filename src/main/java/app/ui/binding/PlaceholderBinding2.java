/*
 * Concrete binding for a one-view placeholder layout with no bound data. Its state is a dirty flag
 * that o() sets to 2 and h() clears.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.s_2;

import app.article.ArticleBufferItem;

public final class PlaceholderBinding2 extends s_2 {
    /**
     * All bits are set until the constructor's o() replaces them with 2.
     */
    public long mDirtyFlags = -1L;
    public final View placeholderView;

    public PlaceholderBinding2(@NonNull View root) {
        // One slot, holding the placeholder view at index 0; no include or id table is passed.
        this(root, s_2.q(root, 1, null, null));
    }

    // Receives the views mapped from the inflated layout.
    private PlaceholderBinding2(View root, Object[] bindings) {
        super(0, root, null);
        this.placeholderView = (View) bindings[0];
        this.placeholderView.setTag(null);
        x(root);
        o();
    }

    @Override
    public final void h() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
        }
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
    public final void o() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        t();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean y(Object variable) {
        // Returns true for every variable, but a non-null value that is not an ArticleBufferItem
        // throws ClassCastException at this cast.
        ArticleBufferItem item = (ArticleBufferItem) variable;
        return true;
    }
}
