/*
 * Abstract toolbar binding that holds a title, a subtitle and two click listeners. Subclasses such
 * as ToolbarBinding6 implement the four setters, and the constructor forwards its three arguments
 * unchanged.
 */
package app.ui.binding;

import android.view.View;

public abstract class ToolbarBaseBinding extends androidx.databinding.s_2 {

    public View.OnClickListener actionClickListener;
    public View.OnClickListener navigationClickListener;
    public String subtitle;
    public String title;

    public abstract void setActionClickListener(View.OnClickListener onClickListener);

    public abstract void setNavigationClickListener(View.OnClickListener onClickListener);

    public abstract void setSubtitle(String str);

    public abstract void setTitle(String str);


    public ToolbarBaseBinding(int fieldCount, View view, Object object) {
        super(fieldCount, view, object);
    }
}
