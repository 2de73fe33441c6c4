/*
 * Binds a login form. An item FormViewModel supplies a text value and an ObservableBoolean, and h
 * pushes them into the inherited header input and footer loading button. Setters and change
 * callbacks OR bits into dirtyFlags. h takes a snapshot of the flags and clears them under the
 * lock, updates only the views whose bits were set, and then calls i on the list, header and
 * footer bindings. Bit 64 marks a full bind; o sets it, and it is the only time the email label
 * and the forgot-password button text are written.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ObservableBoolean;

import app.dialog.FormViewModel;
import dk.zenmero.R;

public final class LoginBinding extends SectionListBinding {
    /**
     * Slot 0 holds header_medielogin at slot 2, and slot 1 holds the input field and green button
     * includes at slots 3 and 4.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public TextInverseListener previousInputBinding;
    public TextInverseListener inputBinding;
    public long dirtyFlags;

    @Override
    public final boolean y(Object object) {
        return false;
    }

    static {
        androidx.databinding.ViewDataBinding.IncludedLayouts includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes = includes;
        includes.setIncludes(0, new String[]{"header_medielogin"}, new int[]{2}, new int[]{R.layout.header_medielogin});
        sIncludes.setIncludes(1, new String[]{"input_field_edit_text", "button_green"}, new int[]{3, 4}, new int[]{
                R.layout.input_field_edit_text, R.layout.button_green});
    }

    /**
     * Bit 32 marks the item as replaced, so the next h rereads both its text value and its visible
     * value.
     */
    @Override
    public final void setItem(FormViewModel formViewModel) {
        this.mItem = formViewModel;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        g(19);
        t();
    }

    @Override
    public final void h() {
        ObservableBoolean observableBoolean = null;
        String str;
        boolean visible;
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FormViewModel formViewModel = this.mItem;
        visible = false;
        // 108 is 64|32|8|4, meaning a full bind, a new item, or a change to the item's text or
        // visible value. For example, dirty 4 reads only the text, because 4 & 104 is zero.
        if ((dirty & 108) != 0) {
            if ((dirty & 100) != 0) {
                // A null item gives a null text field, so the header input receives null text.
                androidx.databinding.i_2 textField = formViewModel != null ? formViewModel.text : null;
                A(2, textField);
                str = textField != null ? (String) textField.b : null;
            } else {
                str = null;
            }
            if ((dirty & 104) != 0) {
                // With no item or no observable, visible stays false and setLoading receives
                // false.
                observableBoolean = formViewModel != null ? formViewModel.visible : null;
                A(3, observableBoolean);
                if (observableBoolean != null) {
                    visible = observableBoolean.get();
                }
            } else {
                visible = false;
            }
        } else {
            str = null;
        }
        if ((dirty & 100) != 0) {
            this.header.setInputText(str);
        }
        // Both labels come from string resources and are written only on the full bind, not on
        // later item updates.
        if ((dirty & 64) != 0) {
            androidx.databinding.s_2.v(this.header, this.previousInputBinding, this.inputBinding);
            this.header.setLabel(this.f.getResources().getString(R.string.email));
            this.footer.setButtonText(this.f.getResources().getString(R.string.forgot_password));
        }
        if ((dirty & 104) != 0) {
            this.footer.setLoading(visible);
        }
        if ((dirty & 64) != 0) {
            this.previousInputBinding = this.inputBinding;
        }
        this.list.i();
        this.header.i();
        this.footer.i();
    }

    @Override
    public final boolean m() {
        // Reports pending work if this binding has dirty bits or if the list, header or footer
        // binding's m returns true.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.list.m()) {
            return true;
        }
        if (this.header.m()) {
            return true;
        }
        if (this.footer.m()) {
            return true;
        }
        return false;
    }

    @Override
    public final void o() {
        synchronized (this) {
            // Assigning 64 instead of ORing it replaces any earlier bits without losing anything,
            // because every check in h includes 64.
            this.dirtyFlags = 64;
        }
        this.list.o();
        this.header.o();
        this.footer.o();
        t();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        // Maps local field ids 0 to 4 (list, button, text field, visible flag, input field) to
        // bits 1, 2, 4, 8 and 16, but only when fieldId is 0. Any other combination leaves the
        // flags unchanged and returns false. Bits 1, 2 and 16 appear in no check in h, so their
        // only effect is to make m report pending work.
        boolean changed = false;
        if (localFieldId == 0) {
            SingleLinearLayoutBinding singleLinearLayoutBinding = (SingleLinearLayoutBinding) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                    changed = true;
                }
            }
            return changed;
        } else if (localFieldId == 1) {
            LoadingButtonBinding loadingButtonBinding = (LoadingButtonBinding) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                    changed = true;
                }
            }
            return changed;
        } else if (localFieldId == 2) {
            androidx.databinding.i_2 textField = (androidx.databinding.i_2) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 4;
                    changed = true;
                }
            }
            return changed;
        } else if (localFieldId == 3) {
            ObservableBoolean observableBoolean = (ObservableBoolean) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 8;
                    changed = true;
                }
            }
            return changed;
        } else if (localFieldId != 4) {
            return false;
        } else {
            InputFieldBinding2 inputFieldBinding2 = (InputFieldBinding2) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 16;
                    changed = true;
                }
            }
            return changed;
        }
    }

    /**
     * Passes the three included bindings on to SectionListBinding, which owns the header, footer
     * and list fields used above.
     */
    public LoginBinding(androidx.databinding.d_2 bindingComponent, View view, InputFieldBinding2 inputFieldBinding2, LoadingButtonBinding loadingButtonBinding, SingleLinearLayoutBinding singleLinearLayoutBinding) {
        super(bindingComponent, view, inputFieldBinding2, loadingButtonBinding, singleLinearLayoutBinding);
    }
}
