/*
 * Binds a single string to an AppCompatButton. setText stores the string and sets dirty bit 1,
 * while o() sets bit 2 as a full refresh. h() takes and clears the pending bits under the lock and
 * writes the text when either bit was set. Only the bits are guarded by the lock; the text field
 * is written outside it.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import app.adapters.BindingAdapters;

public final class ButtonTextBinding extends androidx.databinding.s_2 {
    public long dirtyFlags;
    public final AppCompatButton button;
    public String text;

    public ButtonTextBinding(androidx.databinding.d_2 bindingComponent, View root, AppCompatButton button) {
        super(0, root, bindingComponent);
        this.button = button;
    }

    public final void setText(String text) {
        this.text = text;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.g(82);
        this.t();
    }

    @Override
    public final void h() {
        long dirty;
        synchronized(this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String buttonText = this.text;
        // Mask 3 covers both bits, so a new text (bit 1) and a full refresh (bit 2) each push the
        // current text, for example null after o() if setText was never called.
        if ((dirty & 3L) != 0L) {
            BindingAdapters.setText(this.button, buttonText);
        }

    }

    @Override
    public final boolean m() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void o() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }

        this.t();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean y(Object variableId) {
        return false;
    }
}
