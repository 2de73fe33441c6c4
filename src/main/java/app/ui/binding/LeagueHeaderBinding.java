/*
 * Abstract binding for a league header: a LinearLayout container, an icon, and separate title and
 * subtitle TextViews, with title and subtitle strings set through abstract setters that concrete
 * bindings implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class LeagueHeaderBinding extends androidx.databinding.s_2 {
    public final LinearLayout container;
    public final ImageView icon;
    public String subtitle;
    public final TextView subtitleText;
    public String title;
    public final TextView titleText;
    public static final int NO_ID = 0;

    /** The league icon (league_icon), under the name the tables screens read it by. */
    public ImageView getLeagueIcon() { return icon; }

    public abstract void setTitle(String str);

    public abstract void setSubtitle(String str);

    /**
     * The text views arrive subtitle first: the fifth argument becomes subtitleText and the sixth
     * becomes titleText.
     */
    public LeagueHeaderBinding(androidx.databinding.d_2 dataBindingComponent, View view, LinearLayout linearLayout, ImageView imageView, TextView textView, TextView textView2) {
        super(0, view, dataBindingComponent);
        this.container = linearLayout;
        this.icon = imageView;
        this.subtitleText = textView;
        this.titleText = textView2;
    }
}
