/*
 * Binds one LineupsItem to a row with a shirt-number TextView and a player-name TextView.
 * inflate() creates the row through DataBindingUtil. The constructor maps slots 0 to 2 and ends
 * with o(), and h() reads the number and name from item whenever bit 1 or bit 2 is pending.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.s_2;

import app.adapters.BindingAdapters;

import dk.zenmero.networking.LineupsItem;

public final class LineupsItemBinding2 extends s_2 {
    public static LineupsItemBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Inflates the substitute-item layout and casts whatever binding DataBindingUtil returns
        // to this class.
        return (LineupsItemBinding2) androidx.databinding.DataBindingUtil.inflate(inflater, dk.zenmero.R.layout.match_details_home_team_substitute_item, parent, attachToParent);
    }

    public static final int bindingVersion;
    public long mDirtyFlags;
    /**
     * Assigned directly, with no setter. A new item therefore sets no dirty bit in this class and
     * appears only on a pass that already has a bit pending, such as the one from o().
     */
    public LineupsItem item;
    public final TextView playerNameText;
    public final TextView shirtNumberText;

    static {
        bindingVersion = 0;
    }

    public LineupsItemBinding2(View root) {
        this(root, s_2.q(root, 3, null, null));
    }

    private LineupsItemBinding2(View root, Object[] bindings) {
        super(0, root, null);
        this.mDirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        this.shirtNumberText = (TextView) bindings[1];
        this.shirtNumberText.setTag(null);
        this.playerNameText = (TextView) bindings[2];
        this.playerNameText.setTag(null);
        x(root);
        o();
    }

    @Override
    public final void h() {
        long dirty;
        String number = null;
        String name;
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LineupsItem lineupsItem = this.item;
        // Mask 3 is bits 1 and 2. With a null item, both the number and the name stay null.
        if ((3 & dirty) != 0) {
            Integer shirtNumber;
            if (lineupsItem != null) {
                shirtNumber = lineupsItem.getShirtNumber();
                name = lineupsItem.getPlayerName();
            } else {
                shirtNumber = null;
                name = null;
            }
            if (shirtNumber != null) {
                // Example: shirt number 7 becomes the text 7; a null number leaves the text null.
                number = shirtNumber.toString();
            }
        } else {
            name = null;
        }
        if ((dirty & 3) != 0) {
            BindingAdapters.setText(this.shirtNumberText, number);
            BindingAdapters.setText(this.playerNameText, name);
        }
    }

    @Override
    public final void o() {
        synchronized (this) {
            // Bit 2 is the full-pass bit, and setting it replaces anything pending.
            this.mDirtyFlags = 2;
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
    public final boolean r(int i, int i2, Object obj) {
        return false;
    }
}
