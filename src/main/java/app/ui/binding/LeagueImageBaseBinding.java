/*
 * Abstract base holding a league ImageView and an imageUrl field whose setter subclasses
 * implement. Its static inflate hands featured_tables_header_favorit to DataBindingUtil.inflate
 * and returns the result as this type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.d_2;
import androidx.databinding.s_2;

public abstract class LeagueImageBaseBinding extends s_2 {
    public static final int VISIBILITY_NONE = 0;
    public final ImageView leagueImage;


    public String imageUrl;

    public abstract void setImageUrl(String imageUrl);

    public LeagueImageBaseBinding(d_2 bindingComponent, View view, ImageView imageView) {
        super(0, view, bindingComponent);
        this.leagueImage = imageView;
    }

    /** Inflates featured_tables_header_favorit, as a generated binding's inflate does. */
    public static LeagueImageBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot through unchanged. With attachToRoot false, the inflated
        // view is not added to root.
        return androidx.databinding.DataBindingUtil.inflate(inflater, dk.zenmero.R.layout.featured_tables_header_favorit, root, attachToRoot);
    }
}
