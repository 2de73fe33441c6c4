/*
 * Concrete league header binding with no bound variables. viewIdMap only assigns view-array slots
 * 1 to 3 to the background, name and separator ids. o() sets bit 1 and h() clears every bit
 * without touching a view, so a refresh only resets the pending state. y() takes any object and
 * returns true without storing it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import dk.zenmero.R;

public final class LeagueHeaderBinding2 extends BaseLeagueHeaderBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray ids = new SparseIntArray();
        viewIdMap = ids;
        ids.put(R.id.topbacckground, 1);
        viewIdMap.put(R.id.leagues_name, 2);
        viewIdMap.put(R.id.seperator, 3);
    }

    public LeagueHeaderBinding2(int id, View root, Object bindingComponent) {
        super(id, root, bindingComponent);
    }

    @Override
    public final void h() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean m() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void o() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.t();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean y(Object variableId) {
        return true;
    }
}
