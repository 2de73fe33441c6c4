/*
 * Binds one lineup row by writing a LineupsItem's shirt number and player name into two TextViews
 * of the inflated layout. The constructor collects three views from s_2.q and clears their tags.
 * It then calls o(), which sets dirty bit 1 so the next h() pass writes both texts. h() swaps out
 * the dirty word under the lock and touches the views only when bit 0 or bit 1 was set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.s_2;

import app.adapters.BindingAdapters;
import dk.zenmero.networking.LineupsItem;

public final class LineupsItemBinding extends s_2 {
    public static LineupsItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The result is cast to this class, so the generated binding for this layout must be a
        // LineupsItemBinding or the cast throws.
        return (LineupsItemBinding) androidx.databinding.DataBindingUtil.inflate(inflater, dk.zenmero.R.layout.match_details_away_team_substitute_item, parent, attachToParent);
    }

    /**
     * Starts with every bit set; the constructor's call to o() then narrows it to 2.
     */
    public long mDirtyFlags = -1L;
    public LineupsItem item;
    public final TextView nameView;
    public final TextView numberView;
    public static final int NO_ID = 0;

    public LineupsItemBinding(View view) {
        // Three slots: index 0 is the root LinearLayout, 1 the number view and 2 the name view.
        this(view, s_2.q(view, 3, null, null));
    }

    private LineupsItemBinding(View view, Object[] bindings) {
        super(0, view, null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.numberView = (TextView) bindings[1];
        this.numberView.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        x(view);
        o();
    }

    @Override
    public final void o() {
        synchronized (this) {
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
        LineupsItem lineupsItem = this.item;
        // Mask 3 covers bit 0 and the bit 1 that o() sets, so after o() the value 2 & 3 is 2 and
        // both texts are rewritten.
        long itemDirty = dirtyFlags & 3;
        String shirtText = null;
        String playerName;
        if (itemDirty != 0) {
            Integer shirtNumber;
            // A null item leaves both texts null rather than failing. A null shirt number likewise
            // gives a null number text, while 7 becomes "7".
            if (lineupsItem != null) {
                shirtNumber = lineupsItem.getShirtNumber();
                playerName = lineupsItem.getPlayerName();
            } else {
                shirtNumber = null;
                playerName = null;
            }
            if (shirtNumber != null) {
                shirtText = shirtNumber.toString();
            }
        } else {
            playerName = null;
        }
        if (itemDirty != 0) {
            BindingAdapters.setText(this.numberView, shirtText);
            BindingAdapters.setText(this.nameView, playerName);
        }
    }
}
