/*
 * Binds a single Chip's label. setText stores the string and raises bit 0x1, o() sets the flags to
 * 0x2, and h() writes the text through BindingAdapters.setText whenever either bit is pending.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.chip.Chip;

import androidx.databinding.s_2;

import app.adapters.BindingAdapters;

public final class ChipBinding extends s_2 {

    public static final int NONE = 0;

    public final Chip chipView;
    public String mText;

    public ChipBinding(View root) {
        // One slot and no includes or id table: slot 0 is the Chip itself, which is the root view.
        this(root, s_2.q(root, 1, null, null));
    }
    private ChipBinding(View root, Object[] bindings) {
        super(0, root, null);
        this.chipView = (Chip) bindings[0];
        this.chipView.setTag(null);
        x(root);
        o();
    }

    /** The label, read as text by Kotlin callers, so that text = ... goes through setText. */
    public final String getText() {
        return mText;
    }

    public final void setText(String Text) {
        this.mText = Text;
        synchronized(this) {
            // Raising the bit under the lock pairs with the snapshot in h(), so a text set during
            // a pass is written on the next one.
            mDirtyFlags |= 0x1L;
        }
        g(82);
        t();
    }

    @Override
    public final void h() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String Text = this.mText;

        // Mask 0x3 covers both setText (0x1) and o() (0x2). The first pass after construction
        // therefore writes the label even when mText is still null.
        long dirtyFlagsAndOne = dirtyFlags & 0x3L;
        if (dirtyFlagsAndOne != 0) {
            BindingAdapters.setText(this.chipView, Text);
        }
    }

    @Override
    public final boolean m() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void o() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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

    /**
     * Overwritten with 0x2 by the constructor's o() call.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
