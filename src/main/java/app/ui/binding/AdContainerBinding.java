/*
 * Binds the ad_container layout, which exposes a single FrameLayout and has no variables, so its
 * only state is the dirtyFlags word. Both inflate overloads hand that layout to DataBindingUtil
 * and cast the result; the two-argument one always passes false for attaching. o() sets bit 0x1
 * and calls t(), m() reports pending work while dirtyFlags is non-zero, and h() only clears the
 * flags without writing to any view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import dk.zenmero.R;

public final class AdContainerBinding extends androidx.databinding.s_2 {
    public static final int STABILITY;

    public long dirtyFlags;

    public final FrameLayout adContainer;

    static {
        STABILITY = 0;
    }

    public AdContainerBinding(androidx.databinding.d_2 component, View root, FrameLayout adContainer) {
        super(0, root, component);
        this.adContainer = adContainer;
    }

    /**
     * attachToParent is passed straight through, so the caller decides whether the inflated root
     * is added to parent.
     */
    public static AdContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (AdContainerBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.ad_container, parent, attachToParent);
    }

    public static AdContainerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return (AdContainerBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.ad_container, parent, false);
    }

    @Override
    public final void h() {
        synchronized(this) {
            dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean m() {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void o() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        t();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        // The 0 given to super means no local fields are observed, so there is no change to react
        // to.
        return false;
    }

    @Override
    public final boolean y(Object variable) {
        return true;
    }
}
