/*
 * Concrete binding for the push settings layout whose views ProfilePushBinding declares. Its only
 * bound work is on the background view: o() sets bit 0, and the next h() calls
 * BindingAdapters.setStatusBarHeight on that view and clears the bit. Six view ids are listed at
 * indices 2 to 7.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.d_2;

import dk.zenmero.R;

public final class TournamentPushBinding extends ProfilePushBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public TournamentPushBinding(d_2 bindingComponent, View view, AppCompatButton appCompatButton, ListView listView, View view2, TextView textView, TextView textView2, ListView listView2) {
        super(bindingComponent, view, appCompatButton, listView, view2, textView, textView2, listView2);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.profile_push_navigation_background, 2);
        sViewsWithIds.put(R.id.goBack, 3);
        sViewsWithIds.put(R.id.teams, 4);
        sViewsWithIds.put(R.id.push_list, 5);
        sViewsWithIds.put(R.id.tournament, 6);
        sViewsWithIds.put(R.id.tournament_list, 7);
    }

    @Override
    public final void o() {
        synchronized (this) {
            this.mDirtyFlags = 1;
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
        // Any variable is accepted and ignored.
        return true;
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
        // Bit 0 is set only by o(), so h() passes between rebinds leave the background untouched.
        if ((dirtyFlags & 1) != 0) {
            app.adapters.BindingAdapters.setStatusBarHeight(this.background);
        }
    }
}
