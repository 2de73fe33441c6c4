/*
 * Holds the views of a match row: two team logos, a live marker, a status text and a score area.
 * setItem is left to a subclass, which is where mItem gets its value.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.zenmero.networking.MatchesItem;

public abstract class MatchItemBinding3 extends androidx.databinding.s_2
{
    public MatchesItem mItem;
    public final ImageView awayLogo;
    public final LinearLayout item1;
    public final ImageView homeLogo;
    public final LinearLayout matchLayout;
    public final FrameLayout liveIcon;
    public final TextView status;
    public final LinearLayout scoreLayout;
    
    /**
     * Arguments are matched by position whatever their names: imageView becomes awayLogo, image0
     * homeLogo, coin matchLayout, fabClips liveIcon and count1 scoreLayout.
     */
    public MatchItemBinding3(final DataBindingComponent dataBindingComponent, final View view, final ImageView imageView, final LinearLayout item1, final ImageView image0, final LinearLayout coin, final FrameLayout fabClips, final TextView textView, final LinearLayout count1) {
        super(0, view, dataBindingComponent);
        this.awayLogo = imageView;
        this.item1 = item1;
        this.homeLogo = image0;
        this.matchLayout = coin;
        this.liveIcon = fabClips;
        this.status = textView;
        this.scoreLayout = count1;
    }

    public abstract void setItem(final MatchesItem p0);
}
