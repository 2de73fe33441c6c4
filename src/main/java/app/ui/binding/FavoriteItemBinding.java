/*
 * Holds the views of a favorite row, with a favorite switch, a notify switch and two included
 * button bindings, for a subclass to fill in. The constructor only stores the views it is given.
 * The abstract setters are where a subclass records the Favorite and the selection flag, and the
 * two getters hand those stored values back.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.zenmero.favorites.Favorite;

public abstract class FavoriteItemBinding extends androidx.databinding.s_2
{
    public static final int VERSION = 0;
    public final SwitchCompat favoriteSwitch;
    public final FrameLayout notifyFrame;
    /**
     * This class never assigns it, so getFavorite reads null unless a subclass sets it.
     */
    public Favorite mFavorite;
    public Boolean mIsFavorite;
    public final ButtonTextBinding favoriteToggle;
    public final LoadingButtonBinding notifyToggleState;
    public final SwitchCompat notifySwitch;
    public final ImageView icon;
    public final LinearLayout container;
    public final FrameLayout favoriteFrame;
    public final SwitchCompat notifyToggle;
    public final TextView title;
    public final View divider;

    public FavoriteItemBinding(final DataBindingComponent dataBindingComponent, final View view, final LinearLayout container, final FrameLayout notifyFrame, final ImageView icon, final SwitchCompat favoriteSwitch, final FrameLayout frameLayout, final SwitchCompat notifySwitch, final ButtonTextBinding favoriteToggle, final SwitchCompat notifyToggle, final LoadingButtonBinding notifyToggleState, final TextView title, final View divider) {
        super(2, view, dataBindingComponent);
        this.container = container;
        this.notifyFrame = notifyFrame;
        this.icon = icon;
        this.favoriteSwitch = favoriteSwitch;
        // The frameLayout argument is stored as favoriteFrame. Arguments are matched by position,
        // so keep the callers' order in step.
        this.favoriteFrame = frameLayout;
        this.notifySwitch = notifySwitch;
        this.favoriteToggle = favoriteToggle;
        this.notifyToggle = notifyToggle;
        this.notifyToggleState = notifyToggleState;
        this.title = title;
        this.divider = divider;
    }
    
    public abstract void setFavorite(final Favorite p0);
    
    public abstract void setSelected(final Boolean p0);

    public Favorite getFavorite() {
        return mFavorite;
    }

    /**
     * Reads mIsFavorite, so the selection flag and the favorite flag are one field. A null Boolean
     * comes back as null, not false.
     */
    public Boolean isSelected() {
        return mIsFavorite;
    }
}
