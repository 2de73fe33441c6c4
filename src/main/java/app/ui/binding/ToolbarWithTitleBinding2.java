/*
 * Binds a toolbar: a RelativeLayout root with a close View, the Toolbar, a back button FrameLayout
 * with its icon, and an included toolbar_title_tv layout kept as TextBinding. setTitle,
 * setBackClickListener and setBackArrow store their value, set bit 0x1, 0x2 or 0x4 and call g and
 * t; h copies and clears the bits and applies only the changed parts, with backArrow choosing
 * between the back arrow and the close drawable. Bit 0x8 marks a full bind; o sets it and resets
 * the included title binding, and m checks both bindings.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.s_2;

import androidx.appcompat.content.res.AppCompatResources;

import dk.zenmero.R;

public final class ToolbarWithTitleBinding2 extends ToolbarBaseBinding2 {
    /**
     * Size 6 matches the six slots the constructor reads, 0 to 5.
     */
    public static final IncludedLayouts INCLUDES = new IncludedLayouts(6);
    public final TextBinding toolbarTitle;

    public final FrameLayout backButton;
    public final ImageView backIcon;
    /**
     * Bits: 0x1 title, 0x2 back listener, 0x4 backArrow, 0x8 full bind; -1 lasts only until the
     * constructor calls o.
     */
    public long dirtyFlags = -1;

    static {
        // toolbar_title_tv goes to index 5, which the constructor reads back as the
        // TextBinding.
        INCLUDES.setIncludes(2, new String[] {"toolbar_title_tv"}, new int[] {5}, new int[] {R.layout.toolbar_title_tv});
    }

    public ToolbarWithTitleBinding2(View root) {
        this(root, s_2.q(root, 6, INCLUDES, null));
    }

    private ToolbarWithTitleBinding2(View root, Object[] bindings) {
        super(null, root
                , (View) bindings[1]
                , (Toolbar) bindings[2]
                , (RelativeLayout) bindings[0]
        );
        this.toolbarTitle = (TextBinding) bindings[5];
        // The included title binding is registered as contained only when slot 5 held one.
        if (this.toolbarTitle != null) {
            setContainedBinding(this.toolbarTitle);
        }
        this.backButton = (FrameLayout) bindings[3];
        this.backButton.setTag(null);
        this.backIcon = (ImageView) bindings[4];
        this.backIcon.setTag(null);
        this.closeView.setTag(null);
        this.toolbar.setTag(null);
        this.container.setTag(null);
        x(root);
        o();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void o() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x8 is part of every mask h tests (0x9, 0xa, 0xc,
            // 0x8).
            dirtyFlags = 0x8L;
        }
        toolbarTitle.o();
        t();
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarTitle.m()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean y(Object variable) {
        return false;
    }

    @Override
    public final void setBackClickListener(View.OnClickListener BackClickListener) {
        this.backClickListener = BackClickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        g(54);
        t();
    }

    @Override
    public final void setBackArrow(boolean BackArrow) {
        this.backArrow = BackArrow;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        g(74);
        t();
    }

    @Override
    public final void setTitle(String Title) {
        this.title = Title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        g(83);
        t();
    }

    @Override
    public final void h() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.title;
        android.view.View.OnClickListener backClickListener = this.backClickListener;
        boolean backArrow = this.backArrow;

        Drawable iconToUse = null;
        // 0xc is the backArrow bit or the full-bind bit. Example: on the first pass backArrow
        // still holds its default false, so the close drawable is shown until setBackArrow(true)
        // sets 0x4.
        if ((dirtyFlags & 0xcL) != 0) {

            if ((dirtyFlags & 0xcL) != 0) {
                if (backArrow) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            Context context;
            int iconRes;
            if (backArrow) {
                // Both branches take the icon view's own context; only the drawable resource
                // differs.
                context = this.backIcon.getContext();
                iconRes = R.drawable.ic_navigation_back_arrow;
            } else {
                context = this.backIcon.getContext();
                iconRes = R.drawable.navigation_close;
            }
            // AppCompatResources.getDrawable also inflates vector drawables on platform versions
            // without native vector support.
            iconToUse = AppCompatResources.getDrawable(context, iconRes);
        }
        // 0x9 is the title bit or the full-bind bit.
        if ((dirtyFlags & 0x9L) != 0) {

            this.toolbarTitle.setText(title);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // A null listener clears any listener set before.
            this.backButton.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.backIcon.setImageDrawable(iconToUse);
        }
        // Runs only on a full bind, never on setter calls alone.
        if ((dirtyFlags & 0x8L) != 0) {
            app.adapters.BindingAdapters.setStatusBarHeight(this.closeView);
        }
        // The included title binding's i is called on every pass, whatever bits were set here.
        toolbarTitle.i();
    }

}
