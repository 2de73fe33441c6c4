/*
 * A binding with no variables and no views of its own. invalidateAll sets a single dirty bit and
 * asks for a rebind, and executeBindings only clears the flags, so hasPendingBindings is true just
 * between the two.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class PlaceholderBinding extends androidx.databinding.s_2
{
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean r(final int n, final int n2, final Object o) {
        return false;
    }
    
    @Override
    public final boolean y(final Object o) {
        return true;
    }

    /**
     * Passes all three arguments through unchanged; nothing is mapped or tagged.
     */
    public PlaceholderBinding(final int n, final View view, final Object o) {
        super(n, view, o);
    }
}
