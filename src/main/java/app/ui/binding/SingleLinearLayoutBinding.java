/*
 * Base binding that keeps one LinearLayout and passes 0, the root view and the component to its
 * own base. Subclasses add everything else.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;

public abstract class SingleLinearLayoutBinding extends androidx.databinding.s_2 {
    public final LinearLayout linearLayout;

    public SingleLinearLayoutBinding(d_2 component, View rootView, LinearLayout linearLayout) {
        super(0, rootView, component);
        this.linearLayout = linearLayout;
    }
}
