/*
 * Binds a toolbar layout: a background view passed to setStatusBarHeight, a title container, title
 * and subtitle TextViews, a content frame and an included toolbar_title_tv binding that shows the
 * title. Each of the eight setters stores its field, ORs a distinct bit into dirtyFlags and calls
 * g and t. o() sets 0x100, which every mask in h() contains, so the first pass after construction
 * writes all views. h() copies and clears the flags under the lock, derives visibility,
 * clickability and alpha from the Boolean fields, then touches only the views whose masks matched.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.adapters.BindingAdapters;

public final class ToolbarBinding2 extends ToolbarBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    public long dirtyFlags;
    public final View background;
    
    public final LinearLayout titleContainer;
    public final TextView titleView;
    public final FrameLayout contentFrame;
    public final TextView subtitleView;
    public final TextBinding titleInclude;
    
    static {
        // Eight slots, with one toolbar_title_tv include placed in slot 7 under slot 2, the slot
        // the constructor casts to Toolbar.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(
            2,
            new String[]{"toolbar_title_tv"},
            new int[]{7},
            new int[]{dk.zenmero.R.layout.toolbar_title_tv});
    }

    public ToolbarBinding2(View root) {
        // Only the include table is passed, no id table; the private constructor reads slots 0 to
        // 7.
        this(root, androidx.databinding.s_2.q(root, 8, sIncludes, null));
    }

    @SuppressWarnings("this-escape")
    private ToolbarBinding2(View root, Object[] bindings) {
        super(null, root, (Toolbar) bindings[2]);
        // All bits start set until o() at the end of the constructor replaces the word with 0x100.
        dirtyFlags = -1L;

        ((LinearLayout) bindings[0]).setTag(null);
        
        background = (View) bindings[1];
        background.setTag(null);
        
        // Slot 7 holds the included title binding, registered only when present.
        titleInclude = (TextBinding) bindings[7];
        if (titleInclude != null) {
            setContainedBinding(titleInclude);
        }
        titleContainer = (LinearLayout) bindings[3];
        titleContainer.setTag(null);
        titleView = (TextView) bindings[4];
        titleView.setTag(null);
        contentFrame = (FrameLayout) bindings[5];
        contentFrame.setTag(null);
        subtitleView = (TextView) bindings[6];
        subtitleView.setTag(null);
        toolbar.setTag(null);
        
        x(root);
        o();
    }

    /**
     * badgeVisible (bit 0x4) drives titleView's visibility in h(); no separate badge view is
     * written.
     */
    @Override
    public final void setBadgeVisible(Boolean badgeVisible) {
        this.badgeVisible = badgeVisible;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        g(35);
        t();
    }

    /**
     * Bit 0x1 drives titleContainer's visibility, which becomes 4 when u(searchEnabled) is false.
     */
    @Override
    public final void setSearchEnabled(Boolean searchVisible) {
        this.searchEnabled = searchVisible;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        g(36);
        t();
    }

    /**
     * The action listener (0x20) is set on titleContainer, while the nav listener (0x2) goes to
     * contentFrame.
     */
    @Override
    public final void setActionClickListener(View.OnClickListener actionClickListener) {
        this.actionClickListener = actionClickListener;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        g(55);
        t();
    }

    @Override
    public final void setNavClickListener(View.OnClickListener navClickListener) {
        this.navClickListener = navClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        g(56);
        t();
    }

    /**
     * backVisible (0x8) decides both contentFrame's clickability and subtitleView's alpha.
     */
    @Override
    public final void setBackVisible(Boolean backVisible) {
        this.backVisible = backVisible;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        g(68);
        t();
    }

    @Override
    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        g(69);
        t();
    }

    /**
     * Bit 0x10 drives subtitleView's visibility in h().
     */
    @Override
    public final void setSearchVisible(Boolean searchEnabled) {
        this.searchVisible = searchEnabled;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        g(70);
        t();
    }

    /**
     * Bit 0x80 sends the title to the included binding through setText, not to titleView.
     */
    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        g(83);
        t();
    }

    @Override
    public final void h() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean searchEnabled = this.searchEnabled;
        View.OnClickListener navClickListener = this.navClickListener;
        Boolean badgeVisible = this.badgeVisible;
        Boolean backVisible = this.backVisible;
        Boolean searchVisible = this.searchVisible;
        View.OnClickListener actionClickListener = this.actionClickListener;
        String subtitle = this.subtitle;
        String title = this.title;
        // This mask joins searchEnabled's 0x1 with 0x100. For example, after only setSearchEnabled
        // dirtyFlags is 0x1, so this mask and the 0x101 check below match and no other view is
        // written.
        long containerDirty = dirtyFlags & 0x101L;
        // visibility values: 0 is View.VISIBLE, 4 is View.INVISIBLE
        int invisible = 4;
        int containerVisibility;
        if (containerDirty != 0L) {
            boolean containerShown = androidx.databinding.s_2.u(searchEnabled);
            if (containerDirty != 0L) {
                dirtyFlags |= containerShown ? 65536L : 32768L;
            }
            if (!containerShown) {
                containerVisibility = 4;
            } else {
                containerVisibility = 0;
            }
        } else {
            containerVisibility = 0;
        }
        // subtitleAlpha keeps 0.0 unless 0x108 matches, and it is applied only under that same
        // mask, so the default never reaches the view.
        float subtitleAlpha = 0.0F;
        boolean frameClickable;
        // The 0x10a mask joins the nav listener's 0x2 with backVisible's 0x8, since contentFrame
        // receives both. For example, setNavClickListener alone gives 0x2, which matches 0x10a but
        // not 0x108, so listener and clickability are rewritten while the subtitle alpha is
        // untouched.
        if ((dirtyFlags & 0x10aL) != 0L) {
            frameClickable = androidx.databinding.s_2.u(backVisible);
            if ((dirtyFlags & 0x108L) != 0L) {
                dirtyFlags |= frameClickable ? 4096L : 2048L;
            }
            if ((dirtyFlags & 0x108L) != 0L) {
                // Alpha is 1.0 when u(backVisible) is true and 0.5 otherwise.
                subtitleAlpha = frameClickable ? 1.0F : 0.5F;
            }
        } else {
            frameClickable = false;
        }
        long titleDirty = dirtyFlags & 0x104L;
        int titleVisibility;
        if (titleDirty != 0L) {
            boolean titleShown = androidx.databinding.s_2.u(badgeVisible);
            if (titleDirty != 0L) {
                dirtyFlags |= titleShown ? 16384L : 8192L;
            }
            if (!titleShown) {
                titleVisibility = 4;
            } else {
                titleVisibility = 0;
            }
        } else {
            titleVisibility = 0;
        }
        long subtitleDirty = dirtyFlags & 0x110L;
        int subtitleVisibility;
        if (subtitleDirty != 0L) {
            boolean subtitleShown = androidx.databinding.s_2.u(searchVisible);
            if (subtitleDirty != 0L) {
                dirtyFlags |= subtitleShown ? 1024L : 512L;
            }
            subtitleVisibility = subtitleShown ? 0 : invisible;
        } else {
            subtitleVisibility = 0;
        }
        long actionDirty = dirtyFlags & 0x120L;
        long subtitleTextDirty = dirtyFlags & 0x140L;
        long titleTextDirty = dirtyFlags & 0x180L;
        // No setter sets 0x100, so the background is resized only on a full refresh from o().
        if ((dirtyFlags & 0x100L) != 0L) {
            app.adapters.BindingAdapters.setStatusBarHeight(this.background);
        }
        if (titleTextDirty != 0L) {
            titleInclude.setText(title);
        }
        if ((dirtyFlags & 0x101L) != 0L) {
            this.titleContainer.setVisibility(containerVisibility);
        }
        if (actionDirty != 0L) {
            // A null actionClickListener is passed on as it is.
            this.titleContainer.setOnClickListener(actionClickListener);
        }
        if ((dirtyFlags & 0x104L) != 0L) {
            this.titleView.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x10aL) != 0L) {
            View frame = this.contentFrame;
            // The listener is set before setClickable because a non-null OnClickListener also
            // makes the view clickable; the explicit call afterwards gets the final word.
            frame.setOnClickListener(navClickListener);
            frame.setClickable(frameClickable);
        }
        if ((dirtyFlags & 0x110L) != 0L) {
            this.subtitleView.setVisibility(subtitleVisibility);
        }
        // The alpha write also requires A to be at least 11; otherwise subtitleView keeps its
        // current alpha.
        if ((dirtyFlags & 0x108L) != 0L && androidx.databinding.s_2.A >= 11) {
            this.subtitleView.setAlpha(subtitleAlpha);
        }
        if (subtitleTextDirty != 0L) {
            BindingAdapters.setText(this.subtitleView, subtitle);
        }
        // The included title binding's i() runs on every pass, after any setText above.
        titleInclude.i();
    }

    @Override
    public final boolean m() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included title binding counts as pending here.
        if (titleInclude.m()) {
            return true;
        }
        return false;
    }

    @Override
    public final void o() {
        synchronized(this) {
            dirtyFlags = 0x100L;
        }
        // The full refresh reaches the included title binding before t() is called.
        titleInclude.o();
        t();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        // No local fields are observed, so every change is refused.
        return false;
    }

    @Override
    public final boolean y(Object variable) {
        return false;
    }
}
