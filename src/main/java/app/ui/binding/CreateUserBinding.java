/*
 * Binds the create-user form to a CreateUserViewModel and drives eight child bindings:
 * headerBinding, rowOne to rowFive and two dividers. Setters and observable callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock, re-reads just the view-model fields whose bits are set, and pushes the values
 * into the child bindings. It then runs each child's pending bindings. Bit 0x2000 marks a full
 * first pass, which also sets the row labels and attaches the four text listeners.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.createuser.CreateUserViewModel;
import dk.zenmero.R;

public final class CreateUserBinding extends ConsentSettingsBinding {
    /**
     * Slot layout for the 17 view slots: four LinearLayout containers at slots 0 to 3 each hold
     * included layouts, whose bindings land at slots 4 to 11.
     */
    public static final IncludedLayouts INCLUDES;
    /**
     * Maps plain view ids, which have no binding of their own, to slots 12 to 16 of the same slot
     * array.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Each callback field holds the listener last attached to its row; it stays null until the
     * first full pass in executeBindings copies the matching listener in.
     */
    public ConsentSettingsListener emailCallback;
    public ConsentSettingsListener passwordCallback;
    public ConsentSettingsListener repeatPasswordCallback;
    public ConsentSettingsListener userNameCallback;
    /**
     * Listeners are created once per binding, each with this binding and a distinct index 0 to 3.
     * executeBindings attaches emailListener to rowOne, passwordListener to rowThree,
     * repeatPasswordListener to rowFour and userNameListener to rowFive.
     */
    public final ConsentSettingsListener emailListener = new ConsentSettingsListener(this, 0);
    public final ConsentSettingsListener passwordListener = new ConsentSettingsListener(this, 1);
    public final ConsentSettingsListener repeatPasswordListener = new ConsentSettingsListener(this, 2);
    public final ConsentSettingsListener userNameListener = new ConsentSettingsListener(this, 3);
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2000. Bits 0x1
     * to 0x800 mirror local field ids 0 to 11 in r, 0x1000 is setViewModel and 0x2000 is the full
     * pass.
     */
    public long mDirtyFlags = -1L;
    public final ListDividerBinding firstDivider;
    public final ListDividerBinding secondDivider;

    static {
        // 17 matches the slot count passed to s_2.q in the public constructor, so every index used
        // below, 0 through 16, fits.
        INCLUDES = new IncludedLayouts(17);
        INCLUDES.setIncludes(0, new String[]{"header_medielogin"},
                new int[]{4}, new int[]{dk.zenmero.R.layout.header_medielogin});
        INCLUDES.setIncludes(1, new String[]{"button_green"},
                new int[]{11}, new int[]{dk.zenmero.R.layout.button_green});
        // Four copies of the same input field layout go into container 2 at slots 5 to 8, in the
        // slot order the constructor reads them.
        INCLUDES.setIncludes(2, new String[]{"input_field_edit_text", "input_field_edit_text", "input_field_edit_text", "input_field_edit_text"},
                new int[]{5, 6, 7, 8},
                new int[]{dk.zenmero.R.layout.input_field_edit_text, dk.zenmero.R.layout.input_field_edit_text, dk.zenmero.R.layout.input_field_edit_text, dk.zenmero.R.layout.input_field_edit_text});
        INCLUDES.setIncludes(3, new String[]{"list_divider", "list_divider"},
                new int[]{9, 10}, new int[]{dk.zenmero.R.layout.list_divider, dk.zenmero.R.layout.list_divider});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(dk.zenmero.R.id.nestedScrollView, 12);
        viewIdMap.put(dk.zenmero.R.id.focus_view, 13);
        viewIdMap.put(dk.zenmero.R.id.create_user_subtitle, 14);
        viewIdMap.put(dk.zenmero.R.id.terms_and_conditions, 15);
        viewIdMap.put(dk.zenmero.R.id.terms_switch, 16);
    }

    public CreateUserBinding(View root) {
        // Every slot index cast in the private constructor must agree with INCLUDES and viewIdMap,
        // or a cast fails.
        this(root, androidx.databinding.s_2.q(root, 17, INCLUDES, viewIdMap));
    }

    private CreateUserBinding(View root, Object[] os) {
        // Slots passed to the superclass: 11 as LoadingButtonBinding, 4 as
        // SingleLinearLayoutBinding, 5 to 8 as InputFieldBinding2, and the plain views 13 to 16.
        super(null, root, (LoadingButtonBinding) os[11], (TextView) os[14], (InputFieldBinding2) os[6], (View) os[13],
                (SingleLinearLayoutBinding) os[4], (InputFieldBinding2) os[7], (InputFieldBinding2) os[8], (TextView) os[15],
                (SwitchCompat) os[16], (InputFieldBinding2) os[5]);

        // The null checks skip registering any include that is absent from the slot array.
        if (headerBinding != null) {
            setContainedBinding(headerBinding);
        }
        if (rowOne != null) {
            setContainedBinding(rowOne);
        }
        if (rowTwo != null) {
            setContainedBinding(rowTwo);
        }

        ((LinearLayout) os[0]).setTag(null);
        ((LinearLayout) os[1]).setTag(null);
        ((LinearLayout) os[2]).setTag(null);
        ((LinearLayout) os[3]).setTag(null);
        this.firstDivider = (ListDividerBinding) os[9];
        if (firstDivider != null) {
            setContainedBinding(firstDivider);
        }
        this.secondDivider = (ListDividerBinding) os[10];
        if (secondDivider != null) {
            setContainedBinding(secondDivider);
        }

        if (rowThree != null) {
            setContainedBinding(rowThree);
        }
        if (rowFour != null) {
            setContainedBinding(rowFour);
        }
        if (rowFive != null) {
            setContainedBinding(rowFive);
        }
        // invalidateAll must come after every child field is assigned, because it calls
        // invalidateAll on all eight children.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only the full-pass bit is kept. It is part of every mask executeBindings tests, so
            // the next pass refreshes every view-model field and label.
            mDirtyFlags = 8192L;
        }
        // Children are invalidated outside the lock. requestRebind comes last, so the scheduled
        // pass sees both the parent bit and the children's state.
        rowTwo.invalidateAll();
        rowFive.invalidateAll();
        rowOne.invalidateAll();
        rowThree.invalidateAll();
        rowFour.invalidateAll();
        firstDivider.invalidateAll();
        secondDivider.invalidateAll();
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own bits are checked under the lock first, then each child in order, stopping at the
        // first with pending work. The method returns false only when all eight children are
        // clean.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (rowTwo.hasPendingBindings()) {
            return true;
        }
        if (rowFive.hasPendingBindings()) {
            return true;
        }
        if (rowOne.hasPendingBindings()) {
            return true;
        }
        if (rowThree.hasPendingBindings()) {
            return true;
        }
        if (rowFour.hasPendingBindings()) {
            return true;
        }
        if (firstDivider.hasPendingBindings()) {
            return true;
        }
        if (secondDivider.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean y(Object variable) {
        return false;
    }

    // Marks the dirty bit of the changed local field; only field id 0 (the whole object) is handled.
    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        // For example, localFieldId 9 with fieldId 0 sets 0x200, which executeBindings matches
        // with mask 0x3200 to re-read isSubmitEnabled. A non-zero fieldId returns false and leaves
        // the flags unchanged.
        boolean handled = true;
        switch (localFieldId) {
            case 0:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x1L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 1:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x2L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 2:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x4L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 3:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x8L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 4:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x10L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 5:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x20L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 6:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x40L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 7:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x80L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 8:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x100L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 9:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x200L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 10:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x400L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 11:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x800L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            default:
                // Any id outside 0 to 11 is reported as not handled.
                return false;
        }
    }

    @Override
    public final void setViewModel(CreateUserViewModel viewModel) {
        // The field is written before the bit is set, so the pass requested below reads the new
        // model. Bit 0x1000 is in all six view-model masks, so every observable is re-registered
        // against the new model.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long set;
        synchronized (this) {
            // Bits are copied and cleared in one locked step, so a change arriving during this
            // pass sets fresh bits for another pass instead of being lost.
            set = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CreateUserViewModel viewModel = this.mViewModel;
        boolean submitDisabled = false;
        String lastNameValue = null;
        String firstNameValue;
        boolean isLoadingValue;
        String emailValue;
        String passwordValue;
        // 0x3f28 is the union of the six observable bits (0x8, 0x20, 0x100, 0x200, 0x400, 0x800)
        // with 0x1000 and 0x2000. When none of them is set, every value below keeps its null or
        // false default.
        if ((0x3f28L & set) != 0L) {
            if ((set & 0x3008L) != 0L) {
                ObservableField firstName;
                if (viewModel != null) {
                    firstName = viewModel.username;
                } else {
                    firstName = null;
                }
                // Registration under local id 3 runs even when the model is null, so it replaces
                // any earlier registration and a later change to username sets bit 0x8.
                updateRegistration(3, firstName);
                if (firstName != null) {
                    firstNameValue = (String) firstName.get();
                } else {
                    firstNameValue = null;
                }
            } else {
                firstNameValue = null;
            }
            if ((set & 0x3020L) != 0L) {
                ObservableBoolean isLoading;
                if (viewModel != null) {
                    isLoading = viewModel.loading;
                } else {
                    isLoading = null;
                }
                updateRegistration(5, isLoading);
                if (isLoading != null) {
                    isLoadingValue = isLoading.get();
                } else {
                    isLoadingValue = false;
                }
            } else {
                isLoadingValue = false;
            }
            if ((set & 0x3100L) != 0L) {
                ObservableField email;
                if (viewModel != null) {
                    // emailValue here holds viewModel.password, registered as id 8 and shown in
                    // rowThree.
                    email = viewModel.password;
                } else {
                    email = null;
                }
                updateRegistration(8, email);
                if (email != null) {
                    emailValue = (String) email.get();
                } else {
                    emailValue = null;
                }
            } else {
                emailValue = null;
            }
            if ((set & 0x3200L) != 0L) {
                ObservableBoolean isSubmitEnabled;
                if (viewModel != null) {
                    isSubmitEnabled = viewModel.isSubmitEnabled;
                } else {
                    isSubmitEnabled = null;
                }
                updateRegistration(9, isSubmitEnabled);
                if (isSubmitEnabled != null) {
                    submitDisabled = isSubmitEnabled.get();
                }
                // The enabled flag is inverted for dimming, so isSubmitEnabled true gives
                // submitDisabled false. With no model or no field the value stays false and flips
                // to true, so the header is dimmed.
                submitDisabled ^= true;
            }
            if ((set & 0x3400L) != 0L) {
                ObservableField password;
                if (viewModel != null) {
                    // passwordValue holds viewModel.repeatPassword, registered as id 10 and shown
                    // in rowFour.
                    password = viewModel.repeatPassword;
                } else {
                    password = null;
                }
                updateRegistration(10, password);
                if (password != null) {
                    passwordValue = (String) password.get();
                } else {
                    passwordValue = null;
                }
            } else {
                passwordValue = null;
            }
            if ((set & 0x3800L) != 0L) {
                ObservableField lastName;
                if (viewModel != null) {
                    // lastNameValue holds viewModel.email, registered as id 11 and shown in
                    // rowOne.
                    lastName = viewModel.email;
                } else {
                    lastName = null;
                }
                updateRegistration(11, lastName);
                if (lastName != null) {
                    lastNameValue = (String) lastName.get();
                }
            }
        } else {
            isLoadingValue = false;
            lastNameValue = null;
            firstNameValue = null;
            emailValue = null;
            passwordValue = null;
        }
        if ((0x3200L & set) != 0L) {
            // Each update is gated by the same mask used to read its value, so a value that was
            // not re-read keeps its default and is never pushed.
            this.headerBinding.setDimmed(submitDisabled);
        }
        if ((set & 0x3020L) != 0L) {
            this.headerBinding.setLoading(isLoadingValue);
        }
        // The full-pass block sets texts from resources and calls s_2.v for each input row with
        // the previously stored callback and the current listener. The stored callbacks are
        // replaced only after the text updates below.
        long initialBinding = 0x2000L & set;
        if (initialBinding != 0L) {
            this.headerBinding.setButtonText(this.getRoot().getResources().getString(R.string.create_user));
            this.rowOne.setLabel(this.getRoot().getResources().getString(R.string.email));
            androidx.databinding.s_2.v(this.rowOne, emailCallback, emailListener);
            this.rowThree.setLabel(this.getRoot().getResources().getString(R.string.password));
            androidx.databinding.s_2.v(this.rowThree, passwordCallback, passwordListener);
            this.rowFour.setLabel(this.getRoot().getResources().getString(R.string.repeat_password));
            androidx.databinding.s_2.v(this.rowFour, repeatPasswordCallback, repeatPasswordListener);
            this.rowFive.setLabel(this.getRoot().getResources().getString(R.string.user_name));
            androidx.databinding.s_2.v(this.rowFive, userNameCallback, userNameListener);
        }
        if ((0x3800L & set) != 0L) {
            this.rowOne.setInputText(lastNameValue);
        }
        if ((0x3100L & set) != 0L) {
            this.rowThree.setInputText(emailValue);
        }
        if ((set & 0x3400L) != 0L) {
            this.rowFour.setInputText(passwordValue);
        }
        if ((set & 0x3008L) != 0L) {
            this.rowFive.setInputText(firstNameValue);
        }
        if (initialBinding != 0L) {
            // Storing the listeners here means a later full pass hands s_2.v the listener it
            // attached last time rather than null.
            this.emailCallback = emailListener;
            this.passwordCallback = passwordListener;
            this.repeatPasswordCallback = repeatPasswordListener;
            this.userNameCallback = userNameListener;
        }
        // Children run their pending bindings only after this binding has pushed values into them,
        // so their views reflect this pass.
        executeBindingsOn(this.rowTwo);
        executeBindingsOn(this.rowFive);
        executeBindingsOn(this.rowOne);
        executeBindingsOn(this.rowThree);
        executeBindingsOn(this.rowFour);
        executeBindingsOn(this.firstDivider);
        executeBindingsOn(this.secondDivider);
        executeBindingsOn(this.headerBinding);
    }
}
