/*
 * Declares a toolbar's close View, its Toolbar and their RelativeLayout container, plus the title,
 * back-click listener and backArrow flag that a subclass applies; ToolbarWithTitleBinding2
 * implements the three setters, each storing its value and setting a dirty bit that its h reads.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.d_2;
import androidx.databinding.s_2;

public abstract class ToolbarBaseBinding2 extends s_2 {
    public String title;
    public View.OnClickListener backClickListener;
    public boolean backArrow;
    public final View closeView;
    public final Toolbar toolbar;
    public final RelativeLayout container;

    public ToolbarBaseBinding2(d_2 _bindingComponent, View _root,
            View closeView, Toolbar toolbar, RelativeLayout container) {
        super(0, _root, _bindingComponent);
        this.closeView = closeView;
        this.toolbar = toolbar;
        this.container = container;
    }

    public abstract void setBackClickListener(View.OnClickListener backClickListener);

    public abstract void setBackArrow(boolean backArrow);

    public abstract void setTitle(String title);

}
