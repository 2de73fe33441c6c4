/*
 * Abstract binding for a Toolbar with eight bindable values: title and subtitle strings,
 * navigation and action click listeners, and four Booleans for back, badge and search visibility
 * and for search enabling. Each value has an abstract setter that concrete bindings implement.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

public abstract class ToolbarBinding extends androidx.databinding.s_2 {
    public String title;
    public View.OnClickListener navClickListener;
    /**
     * These are boxed Booleans, so each can be null as well as true or false.
     */
    public Boolean backVisible;
    public Boolean badgeVisible;
    public String subtitle;
    public View.OnClickListener actionClickListener;
    public Boolean searchEnabled;
    public Boolean searchVisible;
    public final Toolbar toolbar;

    public abstract void setBackVisible(Boolean bool);

    public abstract void setBadgeVisible(Boolean bool);

    public abstract void setNavClickListener(View.OnClickListener onClickListener);

    public abstract void setActionClickListener(View.OnClickListener onClickListener);

    public abstract void setSearchEnabled(Boolean bool);

    public abstract void setTitle(String str);

    public abstract void setSearchVisible(Boolean bool);

    public abstract void setSubtitle(String str);

    public ToolbarBinding(androidx.databinding.d_2 dataBindingComponent, View view, Toolbar toolbar) {
        super(0, view, dataBindingComponent);
        this.toolbar = toolbar;
    }
}
