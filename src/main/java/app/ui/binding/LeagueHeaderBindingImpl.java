/*
 * Concrete league header binding that pushes title and subtitle into their TextViews lazily. Each
 * setter stores its value and sets a dirty bit, 2 for title and 4 for subtitle. h() then rewrites
 * only those text views whose bit is set, or all of them when o() has set the full-rebind bit 8.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapters.BindingAdapters;
import dk.zenmero.R;

public final class LeagueHeaderBindingImpl extends LeagueHeaderBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public LeagueHeaderBindingImpl(androidx.databinding.d_2 dataBindingComponent, View view, LinearLayout linearLayout, ImageView imageView, TextView textView, TextView textView2) {
        super(dataBindingComponent, view, linearLayout, imageView, textView, textView2);
    }

    @Override
    public final boolean y(Object obj) {
        return false;
    }

    static {
        // Registered once at class load, mapping five layout ids to the indexes 3 through 7.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.topbacckground, 3);
        sparseIntArray.put(R.id.seperator, 4);
        sparseIntArray.put(R.id.league_icon, 5);
        sparseIntArray.put(R.id.favorit_btn, 6);
        sparseIntArray.put(R.id.click_layout, 7);
    }

    @Override
    public final void setTitle(String str) {
        this.title = str;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        g(34);
        t();
    }

    @Override
    public final void setSubtitle(String str) {
        this.subtitle = str;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        g(60);
        t();
    }

    @Override
    public final void h() {
        long j2;
        synchronized (this) {
            // Copying and resetting under the lock means a setter that runs during this pass
            // leaves its bit for the next pass instead of losing it.
            j2 = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String str = this.title;
        String str2 = this.subtitle;
        // Mask 10 is title (2) or full rebind (8), and mask 12 is subtitle (4) or full rebind.
        // Example: after only setTitle the flags are 2, so 2 & 10 is nonzero and 2 & 12 is zero,
        // and only titleText changes.
        long j3 = j2 & 10;
        if ((j2 & 12) != 0) {
            BindingAdapters.setText(this.subtitleText, str2);
        }
        if (j3 != 0) {
            BindingAdapters.setText(this.titleText, str);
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
            this.mDirtyFlags = 8L;
        }
        t();
    }

    @Override
    public final boolean r(int i, int i2, Object obj) {
        return false;
    }
}
