/*
 * Abstract binding for a login form made of two InputFieldBinding2 fields, a
 * SingleLinearLayoutBinding, a LoadingButtonBinding and two TextViews. Subclasses implement
 * setViewModel, and getViewModel returns whatever is in mViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.auth.LoginViewModel;

public abstract class LoginFormBaseBinding extends androidx.databinding.s_2 {

    public static final int DEFAULT_FLAGS;
    public final LoadingButtonBinding buttonField;
    public final InputFieldBinding2 bottomField;
    public final SingleLinearLayoutBinding middleField;
    public final TextView footerText;
    public final TextView titleText;
    public final InputFieldBinding2 topField;
    public LoginViewModel mViewModel;

    static {
        DEFAULT_FLAGS = 0;
    }

    public abstract void setViewModel(LoginViewModel loginViewModel);

    /**
     * Fields are filled by argument position, not by declaration order. The first input field
     * becomes topField and the last becomes bottomField, and the two TextViews become titleText
     * and then footerText. Swapping arguments of the same type still compiles but wires the wrong
     * fields.
     */
    public LoginFormBaseBinding(androidx.databinding.d_2 bindingComponent, View view,
             InputFieldBinding2 inputFieldBinding2, TextView textView, SingleLinearLayoutBinding singleLinearLayoutBinding, LoadingButtonBinding loadingButtonBinding, TextView textView2, InputFieldBinding2 inputFieldBinding22) {
        super(7, view, bindingComponent);
        this.topField = inputFieldBinding2;
        this.titleText = textView;
        this.middleField = singleLinearLayoutBinding;
        this.buttonField = loadingButtonBinding;
        this.footerText = textView2;
        this.bottomField = inputFieldBinding22;
    }

    public LoginViewModel getViewModel() {
        return mViewModel;
    }
}
