/*
 * Self-contained binding for a title row with a separator and a TextView, built straight from a
 * view. setText sets bit 1 and o() sets bit 2. h() applies the status bar height to the separator
 * only for bit 2, and rewrites the text for either bit.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapters.BindingAdapters;

public final class MatchTitleBinding extends androidx.databinding.s_2 {
    public String mText;
    public final LinearLayout mboundView0;
    public long mDirtyFlags;
    public final View separatorView;
    public final TextView textView;

    public MatchTitleBinding(View view) {
        // Maps three views: index 0 is the root LinearLayout, 1 the separator and 2 the text view.
        this(view, androidx.databinding.s_2.q(view, 3, null, null));
    }

    private MatchTitleBinding(View view, Object[] mapBindings) {
        super(0, view, null);
        LinearLayout linearLayout = (LinearLayout) mapBindings[0];
        this.mboundView0 = linearLayout;
        // The all-ones start value is replaced by 2 when o() runs at the end of this constructor.
        this.mDirtyFlags = -1L;
        this.separatorView = (View) mapBindings[1];
        this.separatorView.setTag(null);
        this.textView = (TextView) mapBindings[2];
        this.textView.setTag(null);
        this.mboundView0.setTag(null);
        x(view);
        o();
    }

    public final void setText(String str) {
        this.mText = str;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        g(83);
        t();
    }

    @Override
    public final boolean y(Object obj) {
        return false;
    }

    @Override
    public final void h() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String str = this.mText;
        // Example: setText after the first bind leaves the flags at 1, so 1 & 2 is zero and the
        // separator is left alone, while 1 & 3 updates the text.
        long j2 = j & 3;
        if ((j & 2) != 0) {
            BindingAdapters.setStatusBarHeight(this.separatorView);
        }
        if (j2 != 0) {
            BindingAdapters.setText(this.textView, str);
        }
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void o() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        t();
    }

    @Override
    public final boolean r(int i, int i2, Object obj) {
        return false;
    }
}
