/*
 * Binding for a layout whose only referenced view is a FrameLayout, with no variables and no
 * observed fields. Its dirty-flag cycle is minimal: o() sets bit 0x1 and calls t(), m() reports
 * true until h() resets dirtyFlags to zero, and r() refuses every field change.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

public final class FrameBinding extends androidx.databinding.s_2 {
    public long dirtyFlags;

    public final FrameLayout frame;

    public FrameBinding(androidx.databinding.d_2 component, View root, FrameLayout frame) {
        super(0, root, component);
        this.frame = frame;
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
        return false;
    }

    @Override
    public final boolean y(Object variable) {
        return true;
    }
}
