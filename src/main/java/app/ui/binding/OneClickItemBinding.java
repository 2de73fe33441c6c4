package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.zenmero.mustacheSDK.OneClickButton;

/**
 * Holds the views of a row with two OneClickButtons and declares no variables.
 */
public abstract class OneClickItemBinding extends androidx.databinding.s_2
{
    public final LinearLayout body;
    public final ConstraintLayout buttons;
    public final OneClickButton first0;
    public final OneClickButton second1;
    public final ImageView third1;
    public final TextView third2;
    public final TextView third3;
    public final LinearLayout third4;

    public OneClickItemBinding(final DataBindingComponent dataBindingComponent, final View view, final LinearLayout body, final ConstraintLayout buttons, final OneClickButton first0, final OneClickButton second1, final ImageView third1, final TextView third2, final TextView third3, final LinearLayout third4) {
        // There are no observed local fields, so nothing in this row is watched for changes.
        super(0, view, dataBindingComponent);
        this.body = body;
        this.buttons = buttons;
        this.first0 = first0;
        this.second1 = second1;
        this.third1 = third1;
        this.third2 = third2;
        this.third3 = third3;
        this.third4 = third4;
    }
}
