/*
 * Binds the all-tournaments switch layout, which has no bound variables. The only state is a
 * dirty-flag word: o() sets it to 0x1, h() clears it, and m() reports whether it is still nonzero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.d_2;

import dk.zenmero.R;

public final class AllTournamentsSwitchBinding extends SwitchBinding {

    /**
     * Maps R.id.all_tournaments_switch to slot 1. Nothing in this class reads the table.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.all_tournaments_switch, 1);
    }

    public AllTournamentsSwitchBinding(d_2 bindingComponent, View root, SwitchCompat allTournamentsSwitch) {
        super(bindingComponent, root, allTournamentsSwitch);
    }

    @Override
    public final void h() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void o() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        t();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean y(Object variable) {
        // Returns true for every argument without inspecting it.
        return true;
    }
}
