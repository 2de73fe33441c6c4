package app.ui.binding;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.auth.LoginViewModel;
import app.dialog.FormViewModel;

/**
 * Copies text from a form view back into a view model field. The local id picks the target: 0 is
 * email, 1 is password, and any other value is the form view model's text.
 */
public final class TextInverseListener extends androidx.databinding.q {
    public final int localFieldId;
    public final ViewDataBinding binding;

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
            // The binding must be the implementation class for the chosen id, otherwise this cast
            // throws ClassCastException.
            LoginFragmentBinding binding = (LoginFragmentBindingImpl) this.binding;
            value = binding.emailFormField.text;
            LoginViewModel vm2 = binding.viewModel;
            // Nothing is written when the view model or its field is null.
            if (vm2 != null) {
                ObservableField email = vm2.email;
                if (email != null) {
                    email.set(value);
                }
            }
            return;
        }
        if (i != 1) {
            LoginBinding binding2 = (LoginBindingImpl) this.binding;
            value3 = binding2.formBinding.text;
            FormViewModel vm22 = binding2.formViewModel;
            if (vm22 != null) {
                ObservableField text = vm22.text;
                if (text != null) {
                    text.set(value3);
                }
            }
            return;
        }
        LoginFragmentBinding binding3 = (LoginFragmentBindingImpl) this.binding;
        value2 = binding3.passwordFormField.text;
        LoginViewModel vm23 = binding3.viewModel;
        if (vm23 != null) {
            ObservableField password = vm23.password;
            if (password != null) {
                password.set(value2);
            }
        }
    }
}
