/*
 * Binds a single TextView to a String set through setText. setText stores the string, sets bit 1,
 * reports property id 82 and requests a rebind, while invalidateAll sets bit 2. executeBindings
 * pushes mText through BindingAdapters.setText when either bit is set, so a null string is passed
 * on as null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.adapters.BindingAdapters;

public final class TextBinding extends androidx.databinding.s_2 {
    public long mDirtyFlags;
    public String mText;
    public final TextView textView;

    public TextBinding(View view) {
        this(view, androidx.databinding.s_2.q(view, 1, null, null));
    }

    private TextBinding(View view, Object[] objArrMapBindings) {
        super(0, view, null);
        // Replaced with 2 by invalidateAll at the end of the constructor.
        this.mDirtyFlags = -1L;
        TextView textView = (TextView) objArrMapBindings[0];
        this.textView = textView;
        textView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public final void setText(String text) {
        this.mText = text;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(82);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock means a setText that arrives during the pass sets bit 1
            // again and triggers another pass.
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 3) != 0) {
            BindingAdapters.setText(this.textView, this.mText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean y(Object variable) {
        // Accepts no variable. setText is the only way to supply the text.
        return false;
    }
}
