/*
 * Abstract holder for a match row's views: an included AdContainerBinding for team info, home and
 * away images, the row container and the score text. item can hold a MatchesItem, and setItem is
 * left for subclasses to implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.zenmero.networking.MatchesItem;

public abstract class MatchesItemBinding extends androidx.databinding.s_2 {

    // Views with IDs
    public final AdContainerBinding teamInfo;
    public final ImageView homeImage;
    public final ImageView awayImage;

    public final LinearLayout container;
    public final TextView scoreView;


    public MatchesItemBinding(DataBindingComponent _bindingComponent, View _root, AdContainerBinding teamInfo, ImageView homeImage, ImageView awayImage, LinearLayout container, TextView scoreView) {
        super(1, _root, _bindingComponent);

        this.teamInfo = teamInfo;

        this.homeImage = homeImage;
        this.awayImage = awayImage;

        this.container = container;
        this.scoreView = scoreView;

    }
    public static final int NO_FLAG = 0;
    public MatchesItem item;

    public abstract void setItem(MatchesItem item);

}
