/*
 * Concrete match row binding that forwards its MatchesItem into the included club item binding and
 * drives both included bindings. setItem marks bit 4 and o() resets the flags to 16. h() passes
 * the item down only when one of those bits is set, but it runs i() on both included bindings
 * every time. m() and o() also reach into the included bindings, so pending work in either one
 * counts as pending here, and a full rebind resets all three.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import dk.zenmero.R;
import dk.zenmero.networking.MatchesItem;

public final class MatchItemBindingImpl extends MatchItemBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public MatchItemBindingImpl(androidx.databinding.d_2 dataBindingComponent, View view, AdContainerBinding adContainerBinding, MatchesItemBinding matchesItemBinding, TextView textView) {
        super(dataBindingComponent, view, adContainerBinding, matchesItemBinding, textView);
    }

    @Override
    public final boolean y(Object obj) {
        return false;
    }

    static {
        // Slot 0 is the root, which includes ad_container as slot 1 and club_match_item as slot 2;
        // month_and_year_tv is slot 3, which makes four slots in all.
        androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"ad_container", "club_match_item"}, new int[]{1, 2}, new int[]{R.layout.ad_container, R.layout.club_match_item});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.month_and_year_tv, 3);
    }

    @Override
    public final void setItem(MatchesItem matchesItem) {
        this.item = matchesItem;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        g(40);
        t();
    }

    @Override
    public final void h() {
        MatchesItem matchesItem;
        long j2;
        synchronized (this) {
            j2 = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        matchesItem = this.item;
        // Mask 20 is setItem's bit 4 or the full-rebind bit 16; bits 1 and 2 from r() do not
        // resend the item.
        long j3 = j2 & 20;
        if (j3 != 0) {
            this.clubItemBinding.setItem(matchesItem);
        }
        this.adBinding.i();
        this.clubItemBinding.i();
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first; the included bindings decide only when those flags are
        // zero.
        return this.adBinding.m() || this.clubItemBinding.m();
    }

    @Override
    public final void o() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        this.adBinding.o();
        this.clubItemBinding.o();
        t();
    }

    @Override
    public final boolean r(int i, int i2, Object obj) {
        // Index 0 is the club item binding and sets bit 1, and index 1 is the ad binding and sets
        // bit 2. Any other index, or a nonzero i2, returns false.
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            AdContainerBinding adContainerBinding = (AdContainerBinding) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        MatchesItemBinding matchesItemBinding = (MatchesItemBinding) obj;
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }
}
