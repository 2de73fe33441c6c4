/*
 * Abstract holder for a tag or favorite item row: it keeps an ArticleTagItemViewModel field for
 * subclasses and final references to the row's background, indicator, logo image, layout and two
 * text views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.d_2;
import androidx.databinding.s_2;

import app.article.ArticleTagItemViewModel;

public abstract class FavoriteItemBaseBinding extends s_2 {
    public ArticleTagItemViewModel tagItem;
    public final View tagBackground;
    public final View tagIndicator;
    public final ImageView logoImage;
    public final ConstraintLayout itemLayout;
    public final TextView labelText;
    public final TextView subtitleText;

    /**
     * Parameters are stored in order under the field names shown, so tagIcon becomes logoImage and
     * titleText becomes labelText; callers must pass the views in this exact order.
     */
    public FavoriteItemBaseBinding(d_2 bindingComponent, View root, View tagBackground, View tagIndicator,
            ImageView tagIcon, ConstraintLayout tagContainer, TextView titleText, TextView subtitleText) {
        super(0, root, bindingComponent);
        this.tagBackground = tagBackground;
        this.tagIndicator = tagIndicator;
        this.logoImage = tagIcon;
        this.itemLayout = tagContainer;
        this.labelText = titleText;
        this.subtitleText = subtitleText;
    }
}
