/*
 * Listener that, when g() fires, copies one row's inputText from a create-user binding into the
 * matching CreateUserViewModel field. Each instance is tied to one binding and one fieldIndex,
 * both fixed at construction. Text travels from row to view model only; nothing here writes back
 * into the row.
 */
package app.ui.binding;

import app.createuser.CreateUserViewModel;

public final class ConsentSettingsListener extends androidx.databinding.q {
    /**
     * No range check is made, so an unexpected value falls through to the username row rather than
     * failing.
     */
    public final int fieldIndex;
    public final CreateUserBinding binding;

    public ConsentSettingsListener(CreateUserBinding consentSettingsBindingImpl, int i) {
        this.fieldIndex = i;
        this.binding = consentSettingsBindingImpl;
    }

    // Copies the edited text of one input row back into the matching view model field.
    @Override
    public final void g() {
        int i = this.fieldIndex;
        // binding is typed as CreateUserBinding, but only its ConsentSettingsBinding members are
        // used here.
        ConsentSettingsBinding consentSettingsBinding = this.binding;
        // The mapping does not follow row order. Index 0 copies rowOne to email, 1 copies
        // rowThree to password and 2 copies rowFour to repeatPassword. Any other index copies
        // rowFive to username.
        switch (i) {
            case 0:
                String str = consentSettingsBinding.rowOne.inputText;
                CreateUserViewModel createUserViewModel2 = consentSettingsBinding.getViewModel();
                // With no view model yet, or no email field on it, the edit is dropped without
                // error and the view model keeps its old value; the other cases behave the same
                // way.
                if (createUserViewModel2 != null) {
                    androidx.databinding.i_2 observableField = createUserViewModel2.email;
                    if (observableField != null) {
                        observableField.h(str);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                String str2 = consentSettingsBinding.rowThree.inputText;
                CreateUserViewModel createUserViewModel3 = consentSettingsBinding.getViewModel();
                if (createUserViewModel3 != null) {
                    androidx.databinding.i_2 observableField2 = createUserViewModel3.password;
                    if (observableField2 != null) {
                        observableField2.h(str2);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                String str3 = consentSettingsBinding.rowFour.inputText;
                CreateUserViewModel createUserViewModel4 = consentSettingsBinding.getViewModel();
                if (createUserViewModel4 != null) {
                    androidx.databinding.i_2 observableField3 = createUserViewModel4.repeatPassword;
                    if (observableField3 != null) {
                        observableField3.h(str3);
                        return;
                    }
                    return;
                }
                return;
            // Negative or larger indexes, such as 7, land here and update username from rowFive.
            default:
                String str4 = consentSettingsBinding.rowFive.inputText;
                CreateUserViewModel createUserViewModel5 = consentSettingsBinding.getViewModel();
                if (createUserViewModel5 != null) {
                    androidx.databinding.i_2 observableField4 = createUserViewModel5.username;
                    if (observableField4 != null) {
                        observableField4.h(str4);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
