/*
 * Binds a single divider view that is itself the layout root, and SearchDetailsItemBinding
 * includes it as its divider. setVisible stores the value and marks bit 0, and o marks bit 1. h
 * reads and clears the flags under the lock, then sets the divider's visibility when either bit is
 * set.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.s_2;

public final class ListDividerBinding extends s_2 {
    public static ListDividerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (ListDividerBinding) androidx.databinding.DataBindingUtil.inflate(inflater, dk.zenmero.R.layout.list_divider, parent, attachToParent);
    }

    public static final int BINDING_COUNT;
    public Boolean visible;
    public long dirtyFlags = -1L;
    public final View divider;

    static {
        BINDING_COUNT = 0;
    }

    public ListDividerBinding(View root) {
        // One slot with no includes and no id map, so slot 0 is the root, which is used as the
        // divider.
        this(root, s_2.q(root, 1, null, null));
    }

    private ListDividerBinding(View root, Object[] bindings) {
        super(0, root, null);
        divider = (View) bindings[0];
        divider.setTag(null);
        x(root);
        o();
    }

    public final void setVisible(Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        g(23);
        t();
    }

    @Override
    public final void h() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        Boolean visibleValue = visible;
        // Mask 3 covers bit 0 (setVisible) and bit 1 (o).
        long visibleFlags = flags & 3L;
        // Defaults to 0 (View.VISIBLE); 8 is View.GONE, so a hidden divider takes no space, and
        // for example setVisible(true) leaves flags 1 and gives GONE.
        int visibility = 0;
        if (visibleFlags != 0L) {
            boolean flag = s_2.u(visibleValue);
            if (visibleFlags != 0L) {
                flags |= flag ? 8L : 4L;
            }
            // A true value hides the divider.
            if (flag) {
                visibility = 8;
            }
        }
        if ((flags & 3L) != 0L) {
            divider.setVisibility(visibility);
        }
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void o() {
        synchronized (this) {
            // Assignment drops any pending bit 0, but bit 1 alone still makes h apply the
            // visibility.
            dirtyFlags = 2L;
        }
        t();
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
