/*
 * Shows or hides a single progress bar from a nullable Boolean loading value. setLoading stores
 * the value, sets bit 1, reports property id 38 and requests a rebind, while invalidateAll sets
 * bit 2. executeBindings pushes the visibility when either bit is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public final class ProgressBarBinding extends androidx.databinding.s_2 {
    /**
     * Replaced with 2 by the constructor's call to invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public Boolean mLoading;
    public final ProgressBar progressBar;

    public ProgressBarBinding(View view) {
        this(view, androidx.databinding.s_2.q(view, 1, null, null));
    }

    private ProgressBarBinding(View view, Object[] objArrMapBindings) {
        super(0, view, null);
        this.progressBar = (ProgressBar) objArrMapBindings[0];
        this.progressBar.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public final void setLoading(Boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(38);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        int visibility;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean loading = this.mLoading;
        long dirtyFlags2 = dirtyFlags & 3;
        if (dirtyFlags2 == 0) {
            // With neither bit 1 nor bit 2 set, the pass returns without touching the view.
            return;
        }
        boolean z = true;
        // A null loading value unboxes to false. So the bar is GONE (8) unless loading is true, in
        // which case it is VISIBLE (0).
        if (ViewDataBinding.safeUnbox(loading)) {
            visibility = 0;
        } else {
            visibility = 8;
        }
        if ((dirtyFlags & 3) == 0) {
            z = false;
        }
        if (z) {
            this.progressBar.setVisibility(visibility);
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
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean y(Object variable) {
        return false;
    }
}
