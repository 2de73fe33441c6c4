/*
 * Holds the views of a one-click card, with no variables or binding logic of its own. The card has
 * a content area with an image and two texts, and a footer with primary and secondary
 * OneClickButtons.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.zenmero.mustacheSDK.OneClickButton;

public abstract class OneClickItemBinding extends androidx.databinding.s_2
{
    public final LinearLayout footer;
    public final ConstraintLayout container;
    public final OneClickButton primaryButton;
    public final OneClickButton secondaryButton;
    public final ImageView image;
    public final TextView emptystateTitle;
    public final TextView title;
    public final LinearLayout content;

    /**
     * Arguments map by position: body becomes footer, buttons container, first0 and second1 the
     * primary and secondary buttons, third1 image, third2 emptystateTitle, third3 title and third4
     * content.
     */
    public OneClickItemBinding(final DataBindingComponent dataBindingComponent, final View view, final LinearLayout body, final ConstraintLayout buttons, final OneClickButton first0, final OneClickButton second1, final ImageView third1, final TextView third2, final TextView third3, final LinearLayout third4) {
        super(0, view, dataBindingComponent);
        this.footer = body;
        this.container = buttons;
        this.primaryButton = first0;
        this.secondaryButton = second1;
        this.image = third1;
        this.emptystateTitle = third2;
        this.title = third3;
        this.content = third4;
    }
}
