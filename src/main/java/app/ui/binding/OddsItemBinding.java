/*
 * Abstract holder for an odds row: left and right containers and three FrameLayout slots, plus
 * public fields for an OddsItem and two Boolean states. Subclasses implement setItem, setSelected
 * and setHighlighted.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.zenmero.networking.OddsItem;

public abstract class OddsItemBinding extends androidx.databinding.s_2 {

    // Views with IDs
    public final FrameLayout slotOne;
    public final FrameLayout slotThree;
    public final FrameLayout slotTwo;

    public final LinearLayout leftContainer;
    public final LinearLayout rightContainer;


    public OddsItemBinding(DataBindingComponent _bindingComponent, View _root, LinearLayout leftContainer, LinearLayout rightContainer, FrameLayout slotOne, FrameLayout slotTwo, FrameLayout slotThree) {
        super(0, _root, _bindingComponent);

        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;

        this.slotOne = slotOne;
        this.slotTwo = slotTwo;
        this.slotThree = slotThree;

    }
    public static final int NO_FLAG = 0;
    /**
     * selected and highlighted are boxed Booleans, so null is a possible third state next to true
     * and false.
     */
    public abstract void setSelected(Boolean selected);
    public OddsItem item;
    public abstract void setHighlighted(Boolean highlighted);

    public abstract void setItem(OddsItem item);

    public Boolean selected;
    public Boolean highlighted;

}
