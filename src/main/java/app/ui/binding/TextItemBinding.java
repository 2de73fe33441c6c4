/*
 * Abstract binding for a row with a LinearLayout container, an ImageView icon and a text value
 * that concrete subclasses apply in setText. setName forwards straight to setText, and
 * getLeagueIcon and getHeaderLayout return the icon and container fields, so aliases and originals
 * are the same objects.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public abstract class TextItemBinding extends androidx.databinding.s_2 {
    public static final int STABILITY;

    public String text;

    public final LinearLayout container;

    public final ImageView icon;

    static {
        STABILITY = 0;
    }

    public TextItemBinding(androidx.databinding.d_2 component, View root, LinearLayout container, ImageView icon) {
        super(0, root, component);
        this.container = container;
        this.icon = icon;
    }

    // The names the tables screen uses for the league header (featured_tables_header).
    public void setName(String name) { setText(name); }
    public ImageView getLeagueIcon() { return icon; }
    public LinearLayout getHeaderLayout() { return container; }

    public abstract void setText(String text);

}
