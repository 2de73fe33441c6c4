/*
 * Abstract data binding for a create-user form holding a header, label, divider, info text,
 * consent switch and five input rows, plus the CreateUserViewModel they bind to.
 * ConsentSettingsListener reads inputText from rowOne, rowThree, rowFour and rowFive and pushes it
 * into the view model from getViewModel, so those rows and that getter are what the listener
 * depends on.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.createuser.CreateUserViewModel;

public abstract class ConsentSettingsBinding extends androidx.databinding.s_2 {
    public static final int NO_ID = 0;
    public final LoadingButtonBinding headerBinding;
    public final TextView label;
    public final InputFieldBinding2 rowFive;
    public final InputFieldBinding2 rowFour;
    public final InputFieldBinding2 rowOne;
    public final SingleLinearLayoutBinding rowTwo;
    public final InputFieldBinding2 rowThree;
    public final View divider;
    public final TextView infoText;
    public final SwitchCompat consentSwitch;
    public CreateUserViewModel mViewModel;

    public abstract void setViewModel(CreateUserViewModel createUserViewModel);

    /**
     * Row arguments do not come in field order: rowOne is the fifth parameter, the divider the
     * sixth, rowTwo the seventh, rowThree and rowFour the eighth and ninth, and rowFive the
     * twelfth.
     */
    public ConsentSettingsBinding(androidx.databinding.d_2 dataBindingComponent, View view, LoadingButtonBinding loadingButtonBinding, TextView textView, InputFieldBinding2 inputFieldBinding2, View view2, SingleLinearLayoutBinding singleLinearLayoutBinding, InputFieldBinding2 inputFieldBinding22, InputFieldBinding2 inputFieldBinding23, TextView textView2, SwitchCompat switchCompat, InputFieldBinding2 inputFieldBinding24) {
        super(12, view, dataBindingComponent);
        this.headerBinding = loadingButtonBinding;
        this.label = textView;
        this.rowOne = inputFieldBinding2;
        this.divider = view2;
        this.rowTwo = singleLinearLayoutBinding;
        this.rowThree = inputFieldBinding22;
        this.rowFour = inputFieldBinding23;
        this.infoText = textView2;
        this.consentSwitch = switchCompat;
        this.rowFive = inputFieldBinding24;
    }

    /**
     * Returns null until mViewModel is assigned, so callers must check.
     */
    public CreateUserViewModel getViewModel() {
        return mViewModel;
    }
}
