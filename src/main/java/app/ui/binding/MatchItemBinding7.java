package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.d_2;
import androidx.databinding.s_2;

import matches.MatchesRow;

/**
 * Abstract base for a match row with home, away and channel logos, live and status icons, an info
 * layout, a title and an ad container include. The row and the live flag are set through setters
 * the subclass implements.
 */
public abstract class MatchItemBinding7 extends s_2 {
    public static final int BINDING_COUNT;
    public MatchesRow row;
    public Boolean isLive;
    public final AdContainerBinding adContainer;
    public final ImageView awayLogo;
    public final FrameLayout channelLogoFrame;
    public final ImageView channelLogo;
    public final ImageView liveIcon;
    public final FrameLayout homeLogoFrame;
    public final ImageView homeLogo;
    public final ImageView statusIcon;
    public final LinearLayout infoLayout;
    public final TextView titleText;

    static {
        BINDING_COUNT = 0;
    }

    public MatchItemBinding7(d_2 bindingComponent, View root, AdContainerBinding adContainer, ImageView awayLogo,
            FrameLayout channelLogoFrame, ImageView channelLogo, ImageView liveIcon, FrameLayout homeLogoFrame,
            ImageView homeLogo, ImageView statusIcon, LinearLayout infoLayout, TextView titleText) {
        // Each view reference is assigned once here and is final.
        super(1, root, bindingComponent);
        this.adContainer = adContainer;
        this.awayLogo = awayLogo;
        this.channelLogoFrame = channelLogoFrame;
        this.channelLogo = channelLogo;
        this.liveIcon = liveIcon;
        this.homeLogoFrame = homeLogoFrame;
        this.homeLogo = homeLogo;
        this.statusIcon = statusIcon;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
    }

    public abstract void setRow(MatchesRow row);

    public abstract void setIsLive(Boolean isLive);
}
