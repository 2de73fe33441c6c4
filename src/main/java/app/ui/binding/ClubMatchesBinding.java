/*
 * Binding for a layout with a single RecyclerView, club_matches_rcv, whose only state is the
 * dirtyFlags word. Invalidating sets the word, hasPendingBindings tests it and executeBindings
 * clears it, and no view is written during a bind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import dk.zenmero.R;
import app.club.ClubViewModel;

public final class ClubMatchesBinding extends RecyclerListBinding {
    /**
     * Maps the RecyclerView's id to slot 1.
     */
    public static final SparseIntArray      viewIdIndex;
    public long                             dirtyFlags;

    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.club_matches_rcv, 1);

    }


    public ClubMatchesBinding(androidx.databinding.d_2 component, View root, RecyclerView rv) {
        super(component, root, rv);
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any earlier bits are replaced by 2; hasPendingBindings
            // stays true until executeBindings resets the word to zero.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean y(Object variable) {
        // only checks that the variable is a ClubViewModel
        ClubViewModel viewModel = (ClubViewModel) variable;
        // Returns true for any argument that survives the cast, null included; the view model is
        // not stored anywhere.
        return true;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public boolean r(int localFieldId, int fieldId, Object obj) {
        return false;
    }

}
