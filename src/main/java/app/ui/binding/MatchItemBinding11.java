/*
 * Abstract binding for a table or match row with five views and three string variables. Aliases
 * used by the tables screen forward to the abstract setters: team name goes to setSubtitle, rank
 * to setTitle and points to setScore. inflate builds the binding from tabels_team_item.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.d_2;
import androidx.databinding.s_2;

public abstract class MatchItemBinding11 extends s_2 {

    public static final int NONE = 0;

    public final ImageView logoView;
    public final TextView titleView;

    public String mSubtitle;
    public String mTitle;
    public String mScore;

    public String getSubtitle() { return mSubtitle; }
    public String getTitle() { return mTitle; }
    public String getScore() { return mScore; }

    /**
     * The constructor also assigns the three final fields declared further down, and Java requires
     * every final field to be set in each constructor.
     */
    public MatchItemBinding11(d_2 bindingComponent, View root, ImageView logoView, TextView titleView, LinearLayout containerLayout, ImageView favoriteIcon, TextView timeView) {
        super(0, root, bindingComponent);
        this.logoView = logoView;
        this.titleView = titleView;
        this.containerLayout = containerLayout;
        this.favoriteIcon = favoriteIcon;
        this.timeView = timeView;
    }

    /** The team logo of the tables rows (team_logo). */
    public ImageView getTeamLogo() { return favoriteIcon; }

    // The names the tables screen uses for a team row.
    public void setTeamName(String name) { setSubtitle(name); }
    /**
     * The effect depends on the subclass setter. In TeamRowBinding, setRank raises bit 0x1, which
     * updates titleView, and setPoints raises 0x4, which updates scoreView.
     */
    public void setRank(String rank) { setTitle(rank); }
    public void setPoints(String points) { setScore(points); }
    /**
     * Returns containerLayout under the name the tables screen uses.
     */
    public LinearLayout getDivider() { return containerLayout; }

    public abstract void setTitle(String title);
    public abstract void setScore(String score);
    public abstract void setSubtitle(String subtitle);

    public final LinearLayout containerLayout;
    public final ImageView favoriteIcon;
    public final TextView timeView;

    /** Inflates tabels_team_item, as a generated binding's inflate does. */
    public static MatchItemBinding11 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The return type comes from generic inference, so if the inflated layout's binding is not
        // a MatchItemBinding11, the caller gets a ClassCastException.
        return androidx.databinding.DataBindingUtil.inflate(inflater, dk.zenmero.R.layout.tabels_team_item, root, attachToRoot);
    }
}
