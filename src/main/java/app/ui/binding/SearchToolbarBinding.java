/*
 * Binds a toolbar frame whose two divider views are sized to the status bar, whose right frame
 * takes a click listener, and whose container's alpha follows a Float weight. setWeight sets bit 1
 * of mDirtyFlags, setClickListener sets bit 2, and o() sets bit 4. h() takes and clears the flags
 * under the lock and applies only the parts whose bits are set. y() accepts no variable and r()
 * observes no field.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import dk.zenmero.R;

public final class SearchToolbarBinding extends ClickableFrameBinding {
    /**
     * Maps the toolbar, search container and search icon to slots 5 to 7 of the 8 slots the
     * constructor reads.
     */
    public static final SparseIntArray VIEW_IDS;
    public final View dividerTop;
    public final View dividerBottom;
    /**
     * Bits: 1 is the weight, 2 the click listener, and 4 a full refresh. h() tests mask 5 for the
     * weight, 6 for the listener, and 4 alone for divider sizing.
     */
    public long mDirtyFlags;

    public SearchToolbarBinding(View view) {
        this(view, androidx.databinding.s_2.q(view, 8, null, VIEW_IDS));
    }

    private SearchToolbarBinding(View view, Object[] bindings) {
        super(null, view, (FrameLayout) bindings[0], (FrameLayout) bindings[4], (LinearLayout) bindings[1]);
        ImageView searchIcon = (ImageView) bindings[7];
        Toolbar toolbar = (Toolbar) bindings[5];
        LinearLayout searchContainer = (LinearLayout) bindings[6];
        // This -1 is overwritten with 4 by o() at the end of the constructor. Because 4 satisfies
        // all three masks in h(), the first pass sizes the dividers and applies both the listener
        // and the alpha.
        this.mDirtyFlags = -1L;
        View view2 = (View) bindings[2];
        this.dividerTop = view2;
        view2.setTag(null);
        View view3 = (View) bindings[3];
        this.dividerBottom = view3;
        view3.setTag(null);
        this.leftFrame.setTag(null);
        this.rightFrame.setTag(null);
        this.container.setTag(null);
        x(view);
        o();
    }

    @Override
    public final void setClickListener(View.OnClickListener onClickListener) {
        // The listener is stored at once, but it reaches rightFrame only on the next h() pass.
        this.clickListener = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        g(57);
        t();
    }

    @Override
    public final void setWeight(Float value) {
        // Null is allowed here; h() turns it into an alpha of 0.
        this.weight = value;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        g(84);
        t();
    }

    @Override
    public final void h() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Float weightValue = this.weight;
        View.OnClickListener onClickListener = this.clickListener;
        // Bit 1 from setWeight or bit 4 from o() both cause the current weight to be applied.
        long weightDirty = j & 5;
        // Defaults to 0 when the weight is null, so setWeight(null) makes the container fully
        // transparent rather than opaque.
        float alpha = 0.0f;
        if (weightDirty != 0 && weightValue != null) {
            alpha = weightValue.floatValue();
        }
        // Only bit 4 resizes the dividers. Neither setter sets it, so this runs once per o() call.
        if ((j & 4) != 0) {
            app.adapters.BindingAdapters.setStatusBarHeight(this.dividerTop);
            app.adapters.BindingAdapters.setStatusBarHeight(this.dividerBottom);
        }
        // For example, setClickListener sets bit 2, and 2 & 6 is nonzero, so the listener, even
        // null, is put on rightFrame.
        if ((j & 6) != 0) {
            this.rightFrame.setOnClickListener(onClickListener);
        }
        if (weightDirty != 0 && A >= 11) {
            this.container.setAlpha(alpha);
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
            this.mDirtyFlags = 4L;
        }
        t();
    }

    @Override
    public final boolean r(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean y(Object obj) {
        // Returns false for every variable; the weight and listener arrive only through their
        // setters.
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 5);
        sparseIntArray.put(R.id.toolbar_search_container_ll, 6);
        sparseIntArray.put(R.id.search_iv, 7);
    }
}
