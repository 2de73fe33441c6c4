/*
 * Binds an input field row with a title and a subtitle text view, where subtitleView is two-way. h
 * writes the text field into subtitleView and, on a full rebind, installs attrChanged so that
 * typing writes back into text. o sets bit 2, which every mask in h includes, so the first pass
 * after construction sets both views and the listener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.s_2;

import app.adapters.BindingAdapters;
import dk.zenmero.R;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class InputFieldTextBinding extends FooterBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /** The typed text goes back into text (two-way). */
    public final InverseBindingListener attrChanged = () -> text = TextViewBindingAdapter.getTextString(subtitleView);
    /**
     * The constructor's call to o replaces this with 4 before any pass.
     */
    public long dirtyFlags = -1L;

    static {
        // input_field_fl goes into slot 3, which the constructor passes on as the FrameLayout.
        VIEWS_WITH_IDS.put(R.id.input_field_fl, 3);
    }

    public InputFieldTextBinding(View root) {
        this(root, s_2.q(root, 4, null, VIEWS_WITH_IDS));
    }

    private InputFieldTextBinding(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[1], (FrameLayout) bindings[3], (TextView) bindings[2]);
        titleView.setTag(null);
        subtitleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        x(root);
        o();
    }

    @Override
    public final void h() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        String textSubtitle = text;
        // Mask 6 covers bits 1 and 2, and the next mask, 5, covers bits 0 and 2, so bit 2 alone
        // from o satisfies both.
        long textFlags = 6L & flags;
        if ((5L & flags) != 0L) {
            BindingAdapters.setTextValue(titleView, null);
        }
        if (textFlags != 0L) {
            BindingAdapters.setTextValue(subtitleView, textSubtitle);
        }
        // Only bit 2, set by o, installs the listener, so it is attached once per full rebind
        // rather than on every text change.
        if ((flags & 4L) != 0L) {
            BindingAdapters.setTextAttrChanged(subtitleView, attrChanged);
        }
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void o() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        t();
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
