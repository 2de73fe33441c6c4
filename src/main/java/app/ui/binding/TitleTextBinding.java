/*
 * Binds a title string into the header TextView of match_details_substitutes_header. setTitleText
 * stores it and sets dirty bit 1, o sets bit 2, and h copies titleText into titleView whenever
 * either bit is pending. The static inflate goes through DataBindingUtil and casts the result to
 * this class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.s_2;

import app.adapters.BindingAdapters;

public final class TitleTextBinding extends s_2 {
    public static TitleTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (TitleTextBinding) androidx.databinding.DataBindingUtil.inflate(inflater, dk.zenmero.R.layout.match_details_substitutes_header, parent, attachToParent);
    }

    public static final int VISIBILITY_NONE = 0;
    public final TextView titleView;
    /**
     * Holds -1 only until the constructor's o() sets it to 2. h swaps it to 0 under the lock
     * before reading titleText.
     */
    public long mDirtyFlags = -1;
    public String titleText;

    public TitleTextBinding(@NonNull View view) {
        this(view, q(view, 2, null, null));
    }

    private TitleTextBinding(View view, Object[] objArr) {
        super(0, view, null);
        ((LinearLayout)objArr[0]).setTag(null);
        titleView = (TextView)objArr[1];
        this.titleView.setTag(null);
        this.x(view);
        this.o();
    }

    @Override
    public void h() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String title = this.titleText;
        // For example, a setTitleText before the first h turns 2 into 3, and the newest title is
        // written once.
        if ((3L & dirtyFlags) != 0L) {
            BindingAdapters.setText(this.titleView, title);
        }
    }

    @Override
    public boolean m() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void o() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.t();
    }

    @Override
    public boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    public final void setTitleText(@Nullable String title) {
        this.titleText = title;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.g(82);
        this.t();
    }

    /**
     * Returns false for any value, so titles arrive only through setTitleText.
     */
    @Override
    public boolean y(@Nullable Object value) {
        return false;
    }
}
