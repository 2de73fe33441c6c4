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

/**
 * Base class for favourite rows; a subclass implements the two setters.
 */
public abstract class FavoriteItemBinding extends androidx.databinding.s_2
{
    public static final int VERSION = 0;
    public final SwitchCompat favoriteSwitch;
    public final FrameLayout favoriteSwitchContainer;
    public Favorite mData;
    public Boolean mShowSwitches;
    public final TabBarBinding notice;
    public final ButtonGreenBinding notify;
    public final SwitchCompat notifySwitch;
    public final ImageView photo;
    public final LinearLayout rootLayout;
    public final FrameLayout switchContainer;
    public final SwitchCompat switchCompat;
    public final TextView text1;
    public final View view4;

    public FavoriteItemBinding(final DataBindingComponent dataBindingComponent, final View view, final LinearLayout rootLayout, final FrameLayout favoriteSwitchContainer, final ImageView photo, final SwitchCompat favoriteSwitch, final FrameLayout frameLayout, final SwitchCompat notifySwitch, final TabBarBinding notice, final SwitchCompat switchCompat, final ButtonGreenBinding notify, final TextView text1, final View view2) {
        // Two observed local fields are reserved for the subclass's bindings.
        super(2, view, dataBindingComponent);
        this.rootLayout = rootLayout;
        this.favoriteSwitchContainer = favoriteSwitchContainer;
        this.photo = photo;
        this.favoriteSwitch = favoriteSwitch;
        // The frameLayout argument is stored as switchContainer and view2 as view4. Arguments are
        // matched by position, so keep the callers' order in step.
        this.switchContainer = frameLayout;
        this.notifySwitch = notifySwitch;
        this.notice = notice;
        this.switchCompat = switchCompat;
        this.notify = notify;
        this.text1 = text1;
        this.view4 = view2;
    }
    
    public abstract void setFavorite(final Favorite p0);
    
    public abstract void setShowSwitches(final Boolean p0);
}
