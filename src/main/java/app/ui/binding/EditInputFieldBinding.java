/*
 * Binds a label TextView and an EditText with two-way text: setLabel and setInputText store a
 * value, set a dirty bit and call g and t, and h later snapshots and clears the bits and pushes
 * only the changed values into the views through BindingAdapters. changeListener copies the
 * EditText's text back through setInputText, so typing also sets bit 0x2. Bit 0x4, set by o at the
 * end of construction, is the full-bind bit that makes h apply everything and attach the listener.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.s_2;

import app.adapters.BindingAdapters;

public final class EditInputFieldBinding extends InputFieldBinding2{

    public static final android.util.SparseIntArray VIEW_ID_MAP = new android.util.SparseIntArray();
    static {
        // input_field_fl lands in slot 3 of the bindings array, which the constructor passes on as
        // inputContainer.
        VIEW_ID_MAP.put(dk.zenmero.R.id.input_field_fl, 3);
    }


    /** The typed text goes back into inputText (two-way). */
    public final InverseBindingListener changeListener = () -> setInputText(TextViewBindingAdapter.getTextString(editText));

    /**
     * Bits: 0x1 label, 0x2 input text, 0x4 full bind; the initial -1 is replaced by 0x4 when the
     * constructor calls o.
     */
    public long dirtyFlags = -1;

    public EditInputFieldBinding(View root) {
        // Four slots: 0 is the root ConstraintLayout, 1 the label, 2 the EditText and 3 the
        // id-mapped container.
        this(root, s_2.q(root, 4, null, VIEW_ID_MAP));
    }

    private EditInputFieldBinding(View root, final Object[] bindings) {
        super(null, root, (TextView) bindings[1], (EditText) bindings[2], (FrameLayout) bindings[3]);
        this.label.setTag(null);
        this.editText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        x(root);
        // Called last, after all view fields are assigned, so the first h pass sees bit 0x4 and
        // applies label, text and listener together.
        o();
    }

    @Override
    public final void setLabel(String label) {
        this.labelText = label;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        g(13);
        t();
    }


    @Override
    public final void setInputText(String inputText) {
        this.inputText = inputText;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        g(82);
        t();
    }

    @Override
    public final void h() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String label = this.labelText;
        java.lang.String form = this.inputText;
        // 0x5 is the label bit or the full-bind bit. Example: after only setLabel the flags are
        // 0x1, so 0x1 & 0x5 updates the label while 0x1 & 0x6 is 0 and the EditText is left alone.
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapters.setText(this.label, label);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setText(this.editText, form);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only the full-bind bit attaches the listener, so setter calls and typing do not
            // attach it again.
            BindingAdapters.setTextListener(this.editText, changeListener);
        }
    }

    @Override
    public final void o() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        t();
    }

    /**
     * Reports pending work while any bit set by a setter or by o has not yet been cleared by h.
     */
    @Override
    public final boolean m() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean y(Object variable) {
        return false;
    }

}
