/*
 * Binds a search-result header layout, which holds one text view, to a single String. setText
 * stores the string and sets bit 1, and o() sets bit 2. h() takes and clears the flags and writes
 * the text through BindingAdapters.setText whenever either bit was set. The static inflate goes
 * through DataBindingUtil for R.layout.article_search_result_header_item.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapters.BindingAdapters;

public final class TextCardBinding extends androidx.databinding.s_2 {
    public static final int BINDING_COUNT = 0;
    public long mDirtyFlags;
    public String text;
    public final TextView valueView;

    public TextCardBinding(View view) {
        super(0, view, null);
        this.mDirtyFlags = -1L;
        // Reads two slots with no id map: slot 0 is the root LinearLayout and slot 1 the text
        // view.
        Object[] bindings = androidx.databinding.s_2.q(view, 2, null, null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        TextView textView = (TextView) bindings[1];
        this.valueView = textView;
        textView.setTag(null);
        x(view);
        o();
    }

    /** The header's text; bit 1 marks it for the next pass. */
    public final void setText(String text) {
        this.text = text;
        synchronized (this) {
            // The lock keeps this OR from racing with h(), which reads and zeroes the flags as one
            // step.
            this.mDirtyFlags |= 1L;
        }
        t();
    }

    public static TextCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, dk.zenmero.R.layout.article_search_result_header_item, root, attachToRoot);
    }

    @Override
    public final void h() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String text = this.text;
        // For example, after setText("A") the flags are 1, and 1 & 3 is nonzero, so "A" is
        // written. A null text is passed to BindingAdapters.setText unchanged.
        if ((j & 3) != 0) {
            BindingAdapters.setText(this.valueView, text);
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
            // This is an assignment, so a pending bit 1 is replaced. The next pass still writes
            // the current text because mask 3 covers bit 2.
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
        // Returns false for every variable; the text comes in only through setText.
        return false;
    }
}
