/*
 * Binds a header section whose only variable is mLabel, shown as the text of countView. setLabel()
 * marks bit 2, o() marks bit 4 for a full pass, and h() clears both and sets the text when either
 * is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.d_2;

import app.adapters.BindingAdapters;

import dk.zenmero.R;

public final class LeaderboardHeaderBinding extends SectionBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 2 to 5 are looked up by these view ids.
        sparseIntArray.put(R.id.topbacckground, 2);
        sViewsWithIds.put(R.id.seperator, 3);
        sViewsWithIds.put(R.id.featured_standings_ll, 4);
        sViewsWithIds.put(R.id.click_layout, 5);
    }

    public LeaderboardHeaderBinding(d_2 bindingComponent, View root, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView4) {
        super(bindingComponent, root, linearLayout2, linearLayout3, textView4);
    }

    @Override
    public final void setLabel(String label) {
        this.mLabel = label;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        g(33);
        t();
    }

    @Override
    public final void h() {
        long dirty;
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String label = this.mLabel;
        // Mask 6 covers a new label and the full pass, so the first pass sets the text even if
        // setLabel() was never called. A null label is handed to BindingAdapters.setText as is.
        if ((dirty & 6) != 0) {
            BindingAdapters.setText(this.countView, label);
        }
    }

    @Override
    public final void o() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        t();
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean y(Object variable) {
        return false;
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
