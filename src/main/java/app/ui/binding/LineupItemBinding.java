/*
 * Binds one lineup row: a player's shirt number and name, and a home or away background. Each
 * setter stores its value, sets a dirty bit under the object lock and asks for a rebind.
 * executeBindings later takes and clears the bits and touches only the views whose inputs changed.
 * Bit 0x1 marks the item, 0x2 the home flag and 0x4 a full refresh, so invalidateAll, which the
 * constructor calls, makes the first pass bind everything.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.adapters.BindingAdapters;
import androidx.appcompat.content.res.AppCompatResources;

import dk.zenmero.R;
import dk.zenmero.networking.LineupsItem;

public final class LineupItemBinding extends androidx.databinding.s_2
{
    /**
     * Inflates formation_lineup_item through DataBindingUtil and casts the result, so that layout
     * must produce a LineupItemBinding or the cast throws ClassCastException.
     */
    public static LineupItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (LineupItemBinding) androidx.databinding.DataBindingUtil.inflate(inflater, dk.zenmero.R.layout.formation_lineup_item, parent, attachToParent);
    }

    public static final int VERSION = 0;
    public LineupsItem mItem;
    public Boolean mIsHome;
    public final LinearLayout root;
    public long mDirtyFlags;
    public final FrameLayout homeBackground;
    public final TextView number;
    public final TextView playerName;
    
    public LineupItemBinding(final View view) {
        super(0, view, null);
        // Slot 0 is the row root, 1 the background frame, 2 the number and 3 the name, matching
        // the casts below.
        final Object[] mapBindings = androidx.databinding.s_2.q(view, 4, null, null);
        this.root = (LinearLayout)mapBindings[0];
        // Starts with every bit set; invalidateAll at the end of the constructor narrows it to
        // 0x4.
        this.mDirtyFlags = -1L;
        this.root.setTag((Object)null);
        this.homeBackground = (FrameLayout)mapBindings[1];
        this.homeBackground.setTag((Object)null);
        this.number = (TextView)mapBindings[2];
        this.number.setTag((Object)null);
        this.playerName = (TextView)mapBindings[3];
        this.playerName.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    public final LineupsItem getItem() {
        return mItem;
    }

    public final Boolean getIsHome() {
        return mIsHome;
    }

    /** The player's cell (the row's weighted child). */
    public final LinearLayout getItemContainer() {
        return root;
    }

    /**
     * Only the background depends on this flag. Bit 0x2 is in mask 0x6 but not in 0x5, so the
     * texts are left as they are.
     */
    public final void setIsHome(final Boolean isHome) {
        this.mIsHome = isHome;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(21);
        this.requestRebind();
    }

    /**
     * Bit 0x1 falls only in mask 0x5, so a new item rewrites the number and name but not the
     * background.
     */
    public final void setItem(final LineupsItem item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(28);
        this.requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        // The flags are read and cleared in one locked step, so a setter that runs during this
        // pass leaves its bit for the next pass instead of having it wiped.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final LineupsItem lineupsItem = this.mItem;
        final Boolean mIsHome = this.mIsHome;
        Drawable drawable = null;
        String playerName;
        String s;
        if ((mDirtyFlags & 0x5L) != 0x0L) {
            Integer shirtNumber;
            // A null item, or a null shirt number, leaves the matching text null, and
            // BindingAdapters.setText receives that null as is.
            if (lineupsItem != null) {
                playerName = lineupsItem.getPlayerName();
                shirtNumber = lineupsItem.getShirtNumber();
            }
            else {
                shirtNumber = null;
                playerName = null;
            }
            // For example, shirt number 10 becomes the text "10".
            s = shirtNumber != null ? shirtNumber.toString() : null;
        }
        else {
            s = null;
            playerName = null;
        }
        final long n = mDirtyFlags & 0x6L;
        if (n != 0L) {
            // A null home flag unboxes to false, so a row whose flag was never set gets the away
            // background.
            final boolean isHome = ViewDataBinding.safeUnbox(mIsHome);
            if (n != 0L) {
                if (isHome) {
                    mDirtyFlags |= 0x10L;
                }
                else {
                    mDirtyFlags |= 0x8L;
                }
            }
            Context context;
            int drawableRes;
            if (isHome) {
                context = this.homeBackground.getContext();
                drawableRes = R.drawable.formation_home_team_lineup_item_background;
            }
            else {
                context = this.homeBackground.getContext();
                drawableRes = R.drawable.formation_away_team_lineup_item_background;
            }
            drawable = AppCompatResources.getDrawable(context, drawableRes);
        }
        if ((mDirtyFlags & 0x6L) != 0x0L) {
            this.homeBackground.setBackground(drawable);
        }
        if ((mDirtyFlags & 0x5L) != 0x0L) {
            BindingAdapters.setText(this.number, s);
            BindingAdapters.setText(this.playerName, playerName);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4L sets only the full-refresh bit, which lies in both mask 0x5 and mask 0x6, so the
            // next pass rebinds the texts and the background.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean r(final int n, final int n2, final Object o) {
        return false;
    }
    
    @Override
    public final boolean y(final Object o) {
        return false;
    }
}
