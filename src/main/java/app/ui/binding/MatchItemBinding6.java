/*
 * Abstract base for a match row with home and away logos, a score layout and a time text. It holds
 * a MatchesItem and an ObjectTypeEnum as public fields, and subclasses implement setMatch and
 * setObjectType to assign them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dk.zenmero.common.enums.ObjectTypeEnum;
import dk.zenmero.networking.MatchesItem;

public abstract class MatchItemBinding6 extends androidx.databinding.s_2 {
    public static final int BINDING_COUNT = 0;
    public final ImageView logoAway;
    public final ImageView logoHome;
    public MatchesItem match;
    public ObjectTypeEnum objectType;
    public final LinearLayout scoreLayout;
    public final TextView timeView;

    /**
     * The first ImageView becomes logoHome and the second logoAway, so swapping these arguments
     * swaps the logos without any compile error.
     */
    public MatchItemBinding6(androidx.databinding.d_2 bindingComponent, View view, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, TextView textView) {
        super(0, view, bindingComponent);
        this.logoHome = imageView;
        this.logoAway = imageView2;
        this.scoreLayout = linearLayout;
        this.timeView = textView;
    }

    public abstract void setMatch(MatchesItem matchesItem);

    public abstract void setObjectType(ObjectTypeEnum objectTypeEnum);
}
