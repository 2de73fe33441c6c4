/*
 * Abstract base for match-item bindings. It holds an included ad container binding, an included
 * divider binding and two layout views, all fixed in the constructor. It also declares the item
 * and flag variables, whose setters subclasses implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import dk.zenmero.networking.MatchesItem;

public abstract class MatchItemBaseBinding extends androidx.databinding.s_2 {
    public static final int reservedFlag = 0;
    public final AdContainerBinding   adContainer;
    public final FrameLayout          frameLayout;
    public final LinearLayout         contentLayout;
    public final MatchItemBinding3    dividerBinding;
    /**
     * Both variables are public, not final and start null, unlike the views, which are fixed once
     * the constructor runs.
     */
    public Boolean flag;
    public MatchesItem item;


    public MatchItemBaseBinding(
            DataBindingComponent        component,
            View                        root,
            AdContainerBinding          adContainer,
            LinearLayout                contentLayout,
            FrameLayout                 frameLayout,
            MatchItemBinding3           dividerBinding
    ) {
        super(2, root, component);
        this.adContainer    = adContainer;
        this.contentLayout  = contentLayout;
        this.frameLayout    = frameLayout;
        this.dividerBinding = dividerBinding;
    }



    public abstract void setFlag(Boolean flag);

    public abstract void setItem(MatchesItem item);


}
