/*
 * Binds a toolbar layout. The setters store a title, a subtitle and navigation and action click
 * listeners, each ORing one bit into dirtyFlags (subtitle 1, navigation 2, title 4, action 8), and
 * o sets bit 16 for a full bind. h takes a snapshot of the bits and clears them under the lock,
 * then applies only the values whose own bit or bit 16 is set. The title is written through the
 * included toolbar_title_tv binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.adapters.BindingAdapters;
import dk.zenmero.R;

public final class ToolbarBinding6 extends ToolbarBaseBinding {

    public final View backgroundView;
    public final FrameLayout actionButton;
    public final TextBinding titleInclude;
    public final LinearLayout navigationButton;
    public long dirtyFlags;
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final TextView subtitleText;

    @Override
    public final boolean y(Object object) {
        return false;
    }

    static {
        // The title include sits inside the LinearLayout at slot 3 and lands in slot 6, and the
        // R.id.toolbar view takes slot 7.
        androidx.databinding.ViewDataBinding.IncludedLayouts includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes = includes;
        includes.setIncludes(3, new String[]{"toolbar_title_tv"}, new int[]{6}, new int[]{R.layout.toolbar_title_tv});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 7);
    }

    @Override
    public final void setNavigationClickListener(View.OnClickListener onClickListener) {
        this.navigationClickListener = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        g(3);
        t();
    }

    @Override
    public final void setActionClickListener(View.OnClickListener onClickListener) {
        this.actionClickListener = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        g(6);
        t();
    }

    @Override
    public final void setSubtitle(String str) {
        this.subtitle = str;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        g(81);
        t();
    }

    @Override
    public final void setTitle(String str) {
        this.title = str;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        g(83);
        t();
    }

    @Override
    public final void h() {
        String str;
        View.OnClickListener onClickListener;
        String str2;
        View.OnClickListener onClickListener2;
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        str = this.subtitle;
        onClickListener = this.navigationClickListener;
        str2 = this.title;
        onClickListener2 = this.actionClickListener;
        // Each mask pairs one setter bit with the full-bind bit 16. For example, 20 is 16|4, so
        // the title is rewritten after setTitle or o.
        long subtitleDirty = dirty & 17;
        long navigationDirty = dirty & 18;
        long titleDirty = dirty & 20;
        long actionDirty = dirty & 24;
        // The status-bar height is applied to the background view only on the full bind, not after
        // later setter calls.
        if ((dirty & 16) != 0) {
            app.adapters.BindingAdapters.setStatusBarHeight(this.backgroundView);
        }
        if (navigationDirty != 0) {
            // Setting a null listener still sets bit 2, so null is passed to the button on the
            // next pass.
            this.navigationButton.setOnClickListener(onClickListener);
        }
        if (titleDirty != 0) {
            this.titleInclude.setText(str2);
        }
        if (subtitleDirty != 0) {
            BindingAdapters.bindText(this.subtitleText, str);
        }
        if (actionDirty != 0) {
            this.actionButton.setOnClickListener(onClickListener2);
        }
        // i is called on the title include on every pass, even when only listener bits were dirty.
        this.titleInclude.i();
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleInclude.m()) {
            return true;
        }
        return false;
    }

    @Override
    public final void o() {
        synchronized (this) {
            // Assigning 16 drops earlier bits without losing anything, because every mask in h
            // includes 16.
            this.dirtyFlags = 16;
        }
        this.titleInclude.o();
        t();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        // Because r returns false, observed fields never mark the toolbar dirty.
        return false;
    }

    public ToolbarBinding6(View view) {
        super(0, view, null);
        // The -1 is overwritten by o at the end of the constructor, which leaves only bit 16 set.
        this.dirtyFlags = -1;
        // Slot 0 is the root LinearLayout, 1 the background view, 2 the navigation button, 3 the
        // title's parent LinearLayout, 4 the subtitle, 5 the action button, 6 the title include
        // and 7 the Toolbar.
        Object[] os = q(view, 8, sIncludes, sViewsWithIds);
        Toolbar toolbar = (Toolbar) os[7];
        ((LinearLayout) os[0]).setTag(null);
        this.backgroundView = (View) os[1];
        this.backgroundView.setTag(null);
        this.navigationButton = (LinearLayout) os[2];
        this.navigationButton.setTag(null);
        LinearLayout linearLayout = (LinearLayout) os[3];
        linearLayout.setTag(null);
        this.titleInclude = (TextBinding) os[6];
        TextBinding textBinding = this.titleInclude;
        if (textBinding != null) {
            setContainedBinding(textBinding);
        }
        this.subtitleText = (TextView) os[4];
        this.subtitleText.setTag(null);
        this.actionButton = (FrameLayout) os[5];
        this.actionButton.setTag(null);
        x(view);
        o();
    }
}
