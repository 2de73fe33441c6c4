/*
 * Wraps the fragment_club_matches layout, whose root ConstraintLayout is the only view it keeps.
 * It binds no values, so its dirty bits only record that a refresh is pending. o() sets bit 2 and
 * h() clears every bit without touching any view, so m() returns true from an o() call until the
 * next h() call.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.club.EmptyViewModel;

public final class ContainerBinding extends androidx.databinding.s_2 {
    public static final int layoutId = 0;
    public final ConstraintLayout layout;
    public long dirtyFlags;

    public ContainerBinding(androidx.databinding.d_2 bindingComponent, View root, ConstraintLayout layout) {
        super(0, root, bindingComponent);
        this.layout = layout;
    }

    /** The club's matches tab (fragment_club_matches: its root is the page container root_cl). */
    public static ContainerBinding inflate(android.view.LayoutInflater inflater) {
        // With a null parent and attach false, the caller must add the returned root view to a
        // container itself.
        return androidx.databinding.DataBindingUtil.inflate(inflater, dk.zenmero.R.layout.fragment_club_matches, null, false);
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
            this.dirtyFlags = 2L;
        }

        this.t();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean y(Object variableId) {
        EmptyViewModel viewModel = (EmptyViewModel)variableId;
        return true;
    }
}
