/*
 * Binds a toolbar layout with a navigation area, a clickable background frame and an included
 * title binding. setTitle and setNavigationClickListener store their value in fields the
 * superclass declares, set a dirty bit and request a rebind. executeBindings then applies only the
 * changed values. invalidateAll and hasPendingBindings also pass through to the included title
 * binding, so it is refreshed and checked together with this one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import dk.zenmero.R;

public final class ToolbarBinding4 extends ToolbarBinding3 {
    /**
     * Describes the layout's one include, the title text layout, for the five-slot mapping done in
     * the constructor.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(5);
    
    public long mDirtyFlags = -1L;
    public final TextBinding labelToolbarTitle;
    public final FrameLayout pagerBackground;
    
    static {
        // Index 4 is the slot the constructor casts to TextBinding.
        sIncludes.setIncludes(2, new String[] { "toolbar_title_tv" }, new int[] { 4 }, new int[] { R.layout.toolbar_title_tv });
    }
    
    public ToolbarBinding4(final View view) {
        // Slot 0 is the RelativeLayout root, 1 the navigation view, 2 the Toolbar, 3 the
        // background frame and 4 the included title binding.
        this(view, androidx.databinding.s_2.q(view, 5, ToolbarBinding4.sIncludes, null));
    }
    
    // The views are mapped before the superclass constructor runs, since it takes some of them.
    private ToolbarBinding4(final View view, final Object[] mapBindings) {
        super(null, view, (View)mapBindings[1], (Toolbar)mapBindings[2], (RelativeLayout)mapBindings[0]);
        this.labelToolbarTitle = (TextBinding)mapBindings[4];
        if (this.labelToolbarTitle != null) {
            setContainedBinding(this.labelToolbarTitle);
        }
        (this.pagerBackground = (FrameLayout)mapBindings[3]).setTag((Object)null);
        this.navigationView.setTag((Object)null);
        this.toolbar.setTag((Object)null);
        this.toolbarLayout.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public final void setNavigationClickListener(final View.OnClickListener appCode) {
        this.navigationClickListener = appCode;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(54);
        this.requestRebind();
    }
    
    @Override
    public final void setTitle(final String appVersion) {
        this.title = appVersion;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(83);
        this.requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final String appVersion = this.title;
        final View.OnClickListener appCmpTokenNotValidated = this.navigationClickListener;
        final long n = mDirtyFlags & 0x6L;
        // Bit 0x1 marks the title, 0x2 the navigation listener and 0x4 a full refresh. Mask 0x5
        // sends a new title to the included binding and mask 0x6 sets the listener on
        // pagerBackground. The status-bar height is applied to navigationView only on a full
        // refresh.
        if ((mDirtyFlags & 0x5L) != 0x0L) {
            this.labelToolbarTitle.setText(appVersion);
        }
        if (n != 0L) {
            this.pagerBackground.setOnClickListener(appCmpTokenNotValidated);
        }
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            app.adapters.BindingAdapters.setStatusBarHeight(this.navigationView);
        }
        this.labelToolbarTitle.i();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending if this binding has dirty bits or the included title binding reports pending
        // work.
        return this.labelToolbarTitle.hasPendingBindings();
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4L is the full-refresh bit. The title binding is invalidated too, so both rebind on
            // the next pass.
            this.mDirtyFlags = 4L;
        }
        this.labelToolbarTitle.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public final boolean r(final int n, final int n2, final Object o) {
        return false;
    }
    
    @Override
    public final boolean y(final Object o) {
        return false;
    }
}
