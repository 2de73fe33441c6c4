/*
 * Binds a login screen to a LoginViewModel: setViewModel stores the model and sets bit 0x80, and h
 * reads the model's loading flag, email and password observables, passes each to A under local ids
 * 1, 3 and 4, and pushes their values into the included fields. r turns a change reported for
 * local field 0 to 6 with fieldId 0 into bit 1 << localFieldId. o sets the full-bind bit 0x100 and
 * resets the four included bindings, and m reports pending work if this binding or any included
 * one still has dirty bits. The static block records which slots the included layouts and
 * id-mapped views occupy.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.d_2;
import androidx.databinding.ObservableField;
import androidx.databinding.s_2;

import app.auth.LoginViewModel;

public final class LoginFragmentBinding extends LoginFormBaseBinding {

    /**
     * Size 8 covers slots 0 to 7: included layouts at 2 to 5 and the id-mapped views at 6 and 7.
     */
    public static final IncludedLayouts includes = new IncludedLayouts(8);

    public static final SparseIntArray viewIdMap;

    /**
     * The last* fields keep the listeners passed on the previous full bind; h gives both old and
     * current to s_2.v, then copies current into last.
     */
    public TextInverseListener lastEmailInput;
    public TextInverseListener lastPasswordInput;
    public TextInverseListener emailInput;
    public TextInverseListener passwordInput;
    /**
     * Bits 0x1 to 0x40 stand for local fields 0 to 6, 0x80 for a new view model and 0x100 for a
     * full bind.
     */
    public long dirtyFlags;

    public LoginFragmentBinding(d_2 bindingComponent, View root, InputFieldBinding2 middleField,
            TextView headerTextView, SingleLinearLayoutBinding topField, LoadingButtonBinding bottomField,
            TextView bottomTextView, InputFieldBinding2 buttonField) {
        super(bindingComponent, root, middleField, headerTextView, topField, bottomField, bottomTextView, buttonField);
    }

    static {
        // Group 0 includes header_medielogin into slot 2.
        includes.setIncludes(0, new String[] {"header_medielogin"},
                new int[] {2}, new int[] {dk.zenmero.R.layout.header_medielogin});
        // Group 1 includes two input_field_edit_text layouts into slots 3 and 4 and button_green
        // into slot 5.
        includes.setIncludes(1, new String[] {"input_field_edit_text", "input_field_edit_text", "button_green"},
                new int[] {3, 4, 5},
                new int[] {dk.zenmero.R.layout.input_field_edit_text, dk.zenmero.R.layout.input_field_edit_text,
                        dk.zenmero.R.layout.button_green});

        viewIdMap = new SparseIntArray();
        // login_subtitle and forgot_password_tv are looked up by id into slots 6 and 7.
        viewIdMap.put(dk.zenmero.R.id.login_subtitle, 6);
        viewIdMap.put(dk.zenmero.R.id.forgot_password_tv, 7);
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        // Each case casts the object to the type registered under that id and, only for fieldId 0,
        // ORs in 1 << localFieldId and returns true; any other fieldId returns false and leaves
        // the flags untouched. Example: an email change arrives as case 3, sets 0x8, and h's 0x188
        // mask then rereads only the email.
        switch (localFieldId) {
            case 0: {
                InputFieldBinding2 inputField = (InputFieldBinding2) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                ObservableBoolean loading = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                SingleLinearLayoutBinding header = (SingleLinearLayoutBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                ObservableField<String> email = (ObservableField<String>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            }
            case 4: {
                ObservableField<String> password = (ObservableField<String>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            }
            case 5: {
                LoadingButtonBinding button = (LoadingButtonBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            }
            case 6: {
                InputFieldBinding2 inputField = (InputFieldBinding2) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            }
            default:
                return false;
        }
    }

    @Override
    public final void o() {
        synchronized (this) {
            // Assigns rather than ORs: 0x100 is part of every mask h tests (0x19a, 0x182, 0x188,
            // 0x190, 0x100), so one full pass covers whatever bits are dropped here.
            dirtyFlags = 0x100L;
        }
        // The included bindings get their own reset so they too run a full pass.
        middleField.o();
        topField.o();
        bottomField.o();
        buttonField.o();
        t();
    }

    @Override
    public final boolean m() {
        // Own flags are checked under the lock first; the included bindings are asked only when
        // this one is clean.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (middleField.m()) {
            return true;
        }
        if (topField.m()) {
            return true;
        }
        if (bottomField.m()) {
            return true;
        }
        if (buttonField.m()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean y(Object object) {
        return false;
    }

    @Override
    public final void setViewModel(LoginViewModel ViewModel) {
        // The model is stored before the bit is set so the h pass triggered by that bit reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        g(39);
        t();
    }

    @Override
    public final void h() {
        // Flags are copied and cleared under the lock, so a change that arrives while h runs sets
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean loading = null;
        androidx.databinding.ObservableField<String> email = null;
        java.lang.String emailTextInput = null;
        androidx.databinding.ObservableField<String> password = null;
        app.auth.LoginViewModel viewModel = this.mViewModel;
        java.lang.String passwordTextInput = null;
        boolean viewModelLoadingCopw = false;

        // 0x19a groups every bit that needs model reads: 0x2 loading, 0x8 email, 0x10 password,
        // 0x80 model and 0x100 full bind.
        if ((dirtyFlags & 0x19aL) != 0) {


            // 0x182 is the loading bit, the model bit or the full-bind bit.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        loading = viewModel.getLoading();
                    }
                    // Runs even when the model is null, with loading still null; id 1 is the one
                    // r's case 1 turns into bit 0x2.
                    A(1, loading);


                // A null model or null loading observable leaves the flag false, and that false is
                // what setLoading receives.
                if (loading != null) {
                    // read viewModel.loading.b
                    viewModelLoadingCopw = loading.get();
                }
            }
            // 0x188: email bit, model or full bind; the email is registered under id 3, which r
            // maps to 0x8.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.email
                        email = viewModel.getEmail();
                    }
                    A(3, email);


                if (email != null) {
                    // read viewModel.email.b
                    emailTextInput = (java.lang.String) email.get();
                }
            }
            // 0x190: password bit, model or full bind; the password is registered under id 4,
            // which r maps to 0x10.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        password = viewModel.getPassword();
                    }
                    A(4, password);


                // When either the model or the observable is null, passwordTextInput stays null
                // and setInputText receives null.
                if (password != null) {
                    passwordTextInput = (java.lang.String) password.get();
                }
            }
        }
        // Only on a full bind: labels and button text come from string resources and the text
        // listeners are handed over through s_2.v.
        if ((dirtyFlags & 0x100L) != 0) {

            this.topField.setLabel(f.getResources().getString(dk.zenmero.R.string.email));
            s_2.v(this.topField, lastEmailInput, emailInput);
            this.buttonField.setButtonText(f.getResources().getString(dk.zenmero.R.string.login));
            this.bottomField.setLabel(f.getResources().getString(dk.zenmero.R.string.password));
            s_2.v(this.bottomField, lastPasswordInput, passwordInput);
        }
        // Example: typing in the email field sets 0x8; 0x8 & 0x188 is nonzero, while 0x8 & 0x182
        // and 0x8 & 0x190 are 0, so only the email text is reapplied.
        if ((dirtyFlags & 0x188L) != 0) {
            this.topField.setInputText(emailTextInput);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.buttonField.setLoading(viewModelLoadingCopw);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.bottomField.setInputText(passwordTextInput);
        }
        // Runs after the s_2.v calls above, so the next full bind compares against the listeners
        // used in this one.
        if ((dirtyFlags & 0x100L) != 0) {
            lastEmailInput = emailInput;
            lastPasswordInput = passwordInput;
        }
        // Each included binding's i is called on every pass, whatever bits were set here.
        middleField.i();
        topField.i();
        bottomField.i();
        buttonField.i();
    }

}
