/*
 * Copies text typed into a login form back into its view model. localFieldId picks the source: 0
 * copies LoginFragmentBinding's topField into the email field, 1 copies its bottomField into the
 * password field, and any other value copies LoginBinding's header into FormViewModel.text.
 */
package app.ui.binding;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.auth.LoginViewModel;
import app.dialog.FormViewModel;

public final class TextInverseListener extends androidx.databinding.q {
    public final int localFieldId;
    public final ViewDataBinding binding;

    /**
     * The binding must have the type its id expects, or g fails with ClassCastException.
     */
    public TextInverseListener(ViewDataBinding binding, int i) {
        this.localFieldId = i;
        this.binding = binding;
    }

    @Override
    public final void g() {
        String value;
        String value2;
        String value3;
        int i = this.localFieldId;
        if (i == 0) {
            LoginFragmentBinding binding = (LoginFragmentBinding) this.binding;
            value = binding.topField.inputText;
            LoginViewModel vm2 = binding.getViewModel();
            // If the view model or its field is null, the typed value is dropped.
            if (vm2 != null) {
                ObservableField email = vm2.getEmail();
                if (email != null) {
                    email.set(value);
                }
            }
            return;
        }
        if (i != 1) {
            // Every id other than 0 and 1 lands here, so a mistaken id is treated as the
            // LoginBinding case.
            LoginBinding binding2 = (LoginBinding) this.binding;
            value3 = binding2.header.inputText;
            FormViewModel vm22 = binding2.getItem();
            if (vm22 != null) {
                ObservableField text = vm22.text;
                if (text != null) {
                    text.set(value3);
                }
            }
            return;
        }
        LoginFragmentBinding binding3 = (LoginFragmentBinding) this.binding;
        value2 = binding3.bottomField.inputText;
        LoginViewModel vm23 = binding3.getViewModel();
        if (vm23 != null) {
            ObservableField password = vm23.getPassword();
            if (password != null) {
                password.set(value2);
            }
        }
    }
}
