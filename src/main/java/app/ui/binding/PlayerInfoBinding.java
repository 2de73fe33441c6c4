/*
 * Abstract binding for a row with an icon, a title and a subtitle; a subclass implements the two
 * text setters. For knockout phases, setPhaseName calls setTitle and setTournamentName calls
 * setSubtitle. The icon and root layout also get getter aliases. inflate returns the binding
 * DataBindingUtil builds for featured_phase_knockout_item.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.d_2;
import androidx.databinding.s_2;

public abstract class PlayerInfoBinding extends s_2 {
    public final ImageView iconView;
    public final LinearLayout rootLayout;
    public static final int NO_ID = 0;
    public String mSubtitle;
    public String mTitle;
    public String getTitle() { return mTitle; }
    public String getSubtitle() { return mSubtitle; }
    public final TextView subtitleText;
    public final TextView titleText;

    // The names the tables screen uses for a knockout phase (featured_phase_knockout_item).
    public void setPhaseName(String name) { setTitle(name); }
    public void setTournamentName(String name) { setSubtitle(name); }
    public ImageView getLeagueIcon() { return iconView; }
    public LinearLayout getKnockoutLayout() { return rootLayout; }

    public abstract void setSubtitle(String str);

    public abstract void setTitle(String str);

    /**
     * Arguments in order: root layout, icon, title view, then subtitle view.
     */
    public PlayerInfoBinding(d_2 bindingComponent, View view, LinearLayout linearLayout, ImageView imageView, TextView textView, TextView textView2) {
        super(0, view, bindingComponent);
        this.rootLayout = linearLayout;
        this.iconView = imageView;
        this.titleText = textView;
        this.subtitleText = textView2;
    }

    /** Inflates featured_phase_knockout_item, as a generated binding's inflate does. */
    public static PlayerInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The return type is inferred from this method, so the generated binding for this layout
        // must be a PlayerInfoBinding or a ClassCastException follows at run time.
        return androidx.databinding.DataBindingUtil.inflate(inflater, dk.zenmero.R.layout.featured_phase_knockout_item, root, attachToRoot);
    }
}
