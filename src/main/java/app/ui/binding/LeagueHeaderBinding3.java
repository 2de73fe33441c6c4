/*
 * Binds the title and subtitle texts of a league header. setTitle raises 0x2, setSubtitle raises
 * 0x4, and o() sets 0x8. h() writes the subtitle when 0x4 or 0x8 is pending, and the title when
 * 0x2 or 0x8 is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.d_2;

import app.adapters.BindingAdapters;
import dk.zenmero.R;

public final class LeagueHeaderBinding3 extends PlayerInfoBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.topbacckground, 3);
        sViewsWithIds.put(R.id.seperator, 4);
        sViewsWithIds.put(R.id.league_icon, 5);
        sViewsWithIds.put(R.id.favorit_btn, 6);
        sViewsWithIds.put(R.id.click_layout, 7);
    }

    /**
     * The constructor does not call o(), and mDirtyFlags starts at 0, so nothing is written until
     * a setter or o() runs.
     */
    public LeagueHeaderBinding3(d_2 bindingComponent, View root, LinearLayout layout, ImageView imageView, TextView subtitleText, TextView titleText) {
        super(bindingComponent, root, layout, imageView, subtitleText, titleText);
    }

    @Override
    public final void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        g(34);
        t();
    }

    @Override
    public final void setSubtitle(String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        g(60);
        t();
    }

    @Override
    public final void h() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String Title = this.mTitle;
        String Subtitle = this.mSubtitle;

        // Example: after setTitle alone the flags are 0x2, so 0x2 & 0xa is nonzero and 0x2 & 0xc
        // is zero, and only titleView is updated.
        long dirtyFlagsAndTwo = dirtyFlags & 0xaL;

        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setText(this.subtitleText, Subtitle);
        }

        if (dirtyFlagsAndTwo != 0) {
            BindingAdapters.setText(this.titleText, Title);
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

    /**
     * 0x8 is in both masks, so the pass after o() writes both texts.
     */
    @Override
    public final void o() {
        synchronized(this) {
            // Replaces rather than ORs, so any pending 0x2 or 0x4 bit is dropped here. Both texts
            // are still written because 0x8 covers both of them.
            mDirtyFlags = 0x8L;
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

    public long mDirtyFlags;
}
