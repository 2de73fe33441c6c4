/*
 * Abstract base for a toolbar binding. It keeps the navigation view, the Toolbar and its
 * RelativeLayout wrapper, along with a click listener and title that subclasses set through the
 * two abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.d_2;
import androidx.databinding.s_2;

public abstract class ToolbarBinding3 extends s_2 {

    public final View navigationView;
    public final Toolbar toolbar;
    public final RelativeLayout toolbarLayout;

    public View.OnClickListener navigationClickListener;
    public String title;

    /**
     * Views are stored in argument order: navigation view, Toolbar, then the layout.
     */
    public ToolbarBinding3(d_2 bindingComponent, View view, View navigationView, Toolbar toolbar, RelativeLayout toolbarLayout) {
        super(0, view, bindingComponent);
        this.navigationView = navigationView;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
    }

    public abstract void setNavigationClickListener(View.OnClickListener navigationClickListener);

    public abstract void setTitle(String title);
}
