/*
 * Abstract toolbar binding with one Toolbar view and two nullable variables, a title and a click
 * listener, each set through an abstract setter that a subclass implements.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.d_2;
import androidx.databinding.s_2;

public abstract class ToolbarBinding5 extends s_2 {
    @Nullable
    public String mTitle;
    @Nullable
    public View.OnClickListener mClickListener;
    /**
     * Assigned once in the constructor, where 0 goes to super as the first argument.
     */
    public final Toolbar toolbar;

    public ToolbarBinding5(d_2 _bindingComponent, View _root, Toolbar toolbar) {
        super(0, _root, _bindingComponent);
        this.toolbar = toolbar;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setTitle(@Nullable String title);
}
