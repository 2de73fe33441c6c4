/*
 * Binds a layout whose root is a single TextView, showing a String. h() takes and clears
 * mDirtyFlags under the lock and writes the public text field through BindingAdapters.setText when
 * bit 1 or 2 is set. No setter exists here, so o() is the only code in this class that sets a bit.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.adapters.BindingAdapters;

public final class TextLabelBinding extends androidx.databinding.s_2 {
    public static final int BINDING_COUNT = 0;
    public long mDirtyFlags;
    public String text;
    public final TextView titleView;

    public TextLabelBinding(View view) {
        super(0, view, null);
        this.mDirtyFlags = -1L;
        // Reads a single slot with no id map; slot 0 is the root, which is the TextView itself.
        TextView textView = (TextView) androidx.databinding.s_2.q(view, 1, null, null)[0];
        this.titleView = textView;
        textView.setTag(null);
        x(view);
        o();
    }

    @Override
    public final void h() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String text = this.text;
        // Mask 3 lets the refresh bit 2 from o() apply whatever text currently holds, null
        // included.
        if ((j & 3) != 0) {
            BindingAdapters.setText(this.titleView, text);
        }
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void o() {
        synchronized (this) {
            // This assignment leaves exactly bit 2, which is enough for h() to rewrite the text.
            this.mDirtyFlags = 2L;
        }
        t();
    }

    @Override
    public final boolean r(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean y(Object obj) {
        // Returns false for every variable, so text can only be assigned through the field.
        return false;
    }
}
