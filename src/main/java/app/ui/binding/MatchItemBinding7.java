/*
 * Abstract binding for the match_item layout. It holds final references to the row's logos,
 * badges, frames, layout and title text, plus an included AdContainerBinding, and leaves setRow
 * and setIsLive to a subclass. The static inflate goes through DataBindingUtil, so the concrete
 * type that comes back is decided by the layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.d_2;
import androidx.databinding.s_2;

import matches.MatchesRow;

public abstract class MatchItemBinding7 extends s_2 {
    public static final int BINDING_COUNT;
    public MatchesRow row;
    public Boolean isLive;
    public final AdContainerBinding adContainer;
    public final ImageView awayLogo;
    public final FrameLayout awayBadge;
    public final ImageView channelLogo;
    public final ImageView liveBadge;
    public final FrameLayout homeBadge;
    public final ImageView homeLogo;
    public final ImageView tvBadge;
    public final LinearLayout rootLayout;
    public final TextView binding;

    static {
        BINDING_COUNT = 0;
    }

    /**
     * Arguments are stored in order under the field names shown; a subclass must pass the views in
     * this exact order, since several share a type and a swapped pair would still compile.
     */
    public MatchItemBinding7(d_2 bindingComponent, View root, AdContainerBinding adContainer, ImageView awayLogo,
            FrameLayout channelLogoFrame, ImageView channelLogo, ImageView liveIcon, FrameLayout homeLogoFrame,
            ImageView homeLogo, ImageView statusIcon, LinearLayout infoLayout, TextView titleText) {
        super(1, root, bindingComponent);
        this.adContainer = adContainer;
        this.awayLogo = awayLogo;
        this.awayBadge = channelLogoFrame;
        this.channelLogo = channelLogo;
        this.liveBadge = liveIcon;
        this.homeBadge = homeLogoFrame;
        this.homeLogo = homeLogo;
        this.tvBadge = statusIcon;
        this.rootLayout = infoLayout;
        this.binding = titleText;
    }

    public abstract void setRow(MatchesRow row);

    public abstract void setIsLive(Boolean isLive);

    /** A match row (match_item). */
    public static MatchItemBinding7 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, dk.zenmero.R.layout.match_item, parent, attachToParent);
    }

}
