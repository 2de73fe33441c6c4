/*
 * Binds the sign-in tab screen: a header include labelled with R.string.create, a footer include
 * labelled with R.string.login, and a close button, pager and tab layout found by id. Pending work
 * is kept as bits in mDirtyFlags, guarded by the object's lock. o() seeds bit 4, and h() takes and
 * clears the flags, setting the two strings only when bit 4 was set. r() marks bit 1 or 2 when an
 * include reports change id 0, and m() also asks both includes whether they have pending work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import dk.zenmero.R;

public final class AuthTabsBinding extends TabsBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    /**
     * Bits: 1 means the header include changed, 2 the footer include changed, and 4 a full refresh
     * from o(). The constructor does not set this field, so it starts at 0.
     */
    public long mDirtyFlags;

    public AuthTabsBinding(androidx.databinding.d_2 bindingComponent, View view, LinearLayout linearLayout, ImageView imageView, LoadingButtonBinding loadingButtonBinding, ButtonTextBinding buttonTextBinding, ViewPager2 viewPager2, TabLayout tabLayout) {
        super(bindingComponent, view, linearLayout, imageView, loadingButtonBinding, buttonTextBinding, viewPager2, tabLayout);
    }

    @Override
    public final void h() {
        long j;
        // The flags are copied and cleared in one locked step, so a change marked while the views
        // are being updated is kept for the next pass instead of being wiped.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only bit 4 from o() triggers the label setup; bits 1 and 2 are cleared here without
        // selecting any work of their own.
        if ((j & 4) != 0) {
            this.headerInclude.setButtonText(this.f.getResources().getString(R.string.create));
            this.footerInclude.setText(this.f.getResources().getString(R.string.login));
        }
        // Both includes get i() on every pass, whatever the flags held, footer first.
        this.footerInclude.i();
        this.headerInclude.i();
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // This runs after the lock is released. The || stops once the footer reports true, so the
        // header is asked only when the footer reports false.
        return this.footerInclude.m() || this.headerInclude.m();
    }

    @Override
    public final void o() {
        synchronized (this) {
            // This is an assignment rather than |=, so pending include bits 1 and 2 are replaced
            // by the single refresh bit 4.
            this.mDirtyFlags = 4;
        }
        this.footerInclude.o();
        this.headerInclude.o();
        t();
    }

    // Field 0 is the header include, field 1 the footer include.
    @Override
    public final boolean r(int i, int i2, Object obj) {
        boolean changed = false;
        // For example, r(1, 0, footer) ORs in bit 2 and returns true, and r(0, 0, header) ORs in
        // bit 1. Any other field index, or a change id other than 0, returns false and marks
        // nothing.
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            ButtonTextBinding footer = (ButtonTextBinding) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                    changed = true;
                }
            }
            return changed;
        }
        LoadingButtonBinding header = (LoadingButtonBinding) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean y(Object obj) {
        // Accepts any variable object, stores nothing and reports true.
        return true;
    }

    static {
        // There are seven slots, 0 to 6: slot 1 holds the includes in slots 2 and 3, and VIEW_IDS
        // covers slots 4 to 6.
        androidx.databinding.ViewDataBinding.IncludedLayouts includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        INCLUDES = includes;
        // Following IncludedLayouts.setIncludes, the view in slot 1 contains button_grey bound
        // into slot 2 and button_green into slot 3. The name, slot and layout arrays must stay
        // parallel.
        includes.setIncludes(1, new String[]{"button_grey", "button_green"}, new int[]{2, 3}, new int[]{R.layout.button_grey, R.layout.button_green});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.close_btn, 4);
        sparseIntArray.put(R.id.pager, 5);
        sparseIntArray.put(R.id.tab_layout, 6);
    }
}
