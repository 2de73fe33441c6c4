/*
 * Binds a league card that has no variables, so executeBindings only clears the dirty flag. Its
 * views arrive already resolved through the constructor and go to CardItemBinding unchanged.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.d_2;

import dk.zenmero.R;

public final class LeagueItemBinding2 extends CardItemBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * Starts at 0 because the constructor never calls invalidateAll. hasPendingBindings reports
     * false until invalidateAll sets the flag to 1.
     */
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        // No observable fields are registered, so no change is accepted.
        return false;
    }

    @Override
    public final boolean y(Object variable) {
        return true;
    }

    static {
        // Static initializers run in textual order, so the field initializer at the top of the
        // class has already created VIEWS_WITH_IDS before these puts run.
        VIEWS_WITH_IDS.put(R.id.image_background, 1);
        VIEWS_WITH_IDS.put(R.id.league_name, 2);
        VIEWS_WITH_IDS.put(R.id.legaue_image, 3);
    }

    public LeagueItemBinding2(d_2 component, View rootView, View imageBackground, CardView card, TextView leagueName, ImageView legaueImage) {
        super(component, rootView, imageBackground, card, leagueName, legaueImage);
    }
}
