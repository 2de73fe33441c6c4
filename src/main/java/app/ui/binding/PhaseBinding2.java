/*
 * Shows a Phase's name in the title TextView. setPhase sets bit 0 and o() sets bit 1. h() takes
 * the dirty word under the lock and writes the text when either bit was set. Four other view ids
 * are listed at indices 2 to 5.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.d_2;

import app.adapters.BindingAdapters;
import dk.zenmero.R;
import dk.zenmero.networking.Phase;

public final class PhaseBinding2 extends PhaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public PhaseBinding2(d_2 bindingComponent, View view, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView) {
        super(bindingComponent, view, linearLayout, linearLayout2, textView);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.topbacckground, 2);
        sViewsWithIds.put(R.id.seperator, 3);
        sViewsWithIds.put(R.id.featured_standings_ll, 4);
        sViewsWithIds.put(R.id.click_layout, 5);
    }

    @Override
    public final void o() {
        synchronized (this) {
            // Bit 1 lies inside mask 3, so a full rebind rewrites the title from whatever phase is
            // stored.
            this.mDirtyFlags = 2;
        }
        t();
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean y(Object variable) {
        return false;
    }

    @Override
    public final void setPhase(Phase phase) {
        this.phase = phase;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Bit 0 makes the next h() refresh the title.
        g(45);
        t();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void h() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Phase phase = this.phase;
        long phaseDirty = dirtyFlags & 3L;
        // The name is read only when bit 0 or 1 is set and a phase exists. After setPhase,
        // dirtyFlags is 1 and 1 & 3 is 1, so the name is fetched and written; a null phase writes
        // a null text.
        String phaseName = phaseDirty != 0L && phase != null ? phase.getPhaseName() : null;
        if (phaseDirty != 0L) {
            BindingAdapters.setText(this.titleText, phaseName);
        }
    }
}
