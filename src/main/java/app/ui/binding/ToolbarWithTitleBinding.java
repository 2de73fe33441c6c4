/*
 * Concrete toolbar binding whose title goes to an included TextBinding and whose click listener
 * goes to the outer container, not the toolbar. Bit 1 comes from setTitle, bit 2 from
 * setClickListener and bit 4 from o(). h() clears these bits and updates only what changed,
 * applying the status bar height to topView only on a full pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.s_2;

import app.adapters.BindingAdapters;

import dk.zenmero.R;

public final class ToolbarWithTitleBinding extends ToolbarBinding5 {
    /**
     * The toolbar_title_tv include is registered at slot 4 with index 2, the same slot the toolbar
     * takes in the 5-slot array.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(5);
    /**
     * All bits are set until the constructor's o() replaces them with 4.
     */
    public long mDirtyFlags = -1L;
    public final View topView;
    public final TextBinding titleInclude;
    @NonNull
    public final LinearLayout container;

    static {
        sIncludes.setIncludes(2, new String[]{"toolbar_title_tv"}, new int[]{4}, new int[]{R.layout.toolbar_title_tv});
    }

    public ToolbarWithTitleBinding(@NonNull View root) {
        this(root, s_2.q(root, 5, sIncludes, null));
    }

    // Receives the views mapped from the inflated layout.
    private ToolbarWithTitleBinding(View root, Object[] bindings) {
        super(null, root, (Toolbar) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.topView = (View) bindings[1];
        this.topView.setTag(null);
        this.titleInclude = (TextBinding) bindings[4];
        if (this.titleInclude != null) {
            setContainedBinding(this.titleInclude);
        }
        this.container = (LinearLayout) bindings[3];
        this.container.setTag(null);
        this.toolbar.setTag(null);
        // o() comes last because it calls into titleInclude, which must already be assigned.
        x(root);
        o();
    }

    @Override
    public final void o() {
        synchronized (this) {
            // This replaces every pending bit with 4, which matches both masks in h(), so the next
            // pass sets the title, the listener and the status bar height.
            this.mDirtyFlags = 4L;
        }
        this.titleInclude.o();
        t();
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.titleInclude.m()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean y(Object variable) {
        return false;
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        g(83);
        t();
    }

    @Override
    public final void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        g(52);
        t();
    }

    @Override
    public final void h() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String title2 = this.mTitle;
        View.OnClickListener clickListener2 = this.mClickListener;
        // 5 covers bits 1 and 4, and 6 covers bits 2 and 4. After only setTitle the flags are 1: 1
        // & 5 = 1 updates the title, while 1 & 6 = 0 and 1 & 4 = 0 skip the listener and the
        // status bar height.
        long titleDirtyFlags = 5L & dirtyFlags;
        long clickListenerDirtyFlags = 6L & dirtyFlags;
        if ((dirtyFlags & 4L) != 0L) {
            app.adapters.BindingAdapters.setStatusBarHeight(this.topView);
        }
        if (titleDirtyFlags != 0L) {
            this.titleInclude.setText(title2);
        }
        if (clickListenerDirtyFlags != 0L) {
            // The listener goes on container, so a null listener replaces any earlier one there.
            this.container.setOnClickListener(clickListener2);
        }
        // i() is called on the title include on every pass, whatever bits were set.
        this.titleInclude.i();
    }
}
