/*
 * Holds the inflated views of a TV guide row layout, tv_guide_item: an included ad container
 * binding, home, away and channel logo images, and time and title text views, all fixed by the
 * constructor. The bound match and the click listener are public fields. Both are changed through
 * the abstract setters, whose bodies belong to concrete subclasses.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import dk.zenmero.R;
import dk.zenmero.networking.MatchesItem;

public abstract class AbstractMatchItemBinding extends androidx.databinding.s_2 {
    public static final int layoutId = 0;
    public final AdContainerBinding adContainer;
    public final ImageView channelLogo;
    public View.OnClickListener clickListener;
    public final ImageView homeLogo;
    public final ImageView awayLogo;
    public MatchesItem match;
    public final TextView timeText;
    public final TextView titleText;

    public AbstractMatchItemBinding(androidx.databinding.d_2 bindingComponent, View root, AdContainerBinding adContainer, ImageView homeLogo, ImageView channelLogo, ImageView awayLogo, TextView timeText, TextView titleText) {
        super(1, root, bindingComponent);
        this.adContainer = adContainer;
        this.homeLogo = homeLogo;
        this.channelLogo = channelLogo;
        this.awayLogo = awayLogo;
        this.timeText = timeText;
        this.titleText = titleText;
    }

    public abstract void setClickListener(View.OnClickListener listener);

    public abstract void setMatch(MatchesItem match);

    /** A TV guide row (tv_guide_item). */
    public static AbstractMatchItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The binding type is inferred from the declared return type, so a layout whose generated
        // binding is not an AbstractMatchItemBinding fails here with ClassCastException. Passing
        // attachToParent true adds the row to parent at once.
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.tv_guide_item, parent, attachToParent);
    }
}
