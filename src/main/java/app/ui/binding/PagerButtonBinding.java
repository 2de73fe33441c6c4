/*
 * Abstract binding for an article pager screen with a swipe-lockable pager, a button, an image and
 * two constraint layouts. getClose, getForward and getViewPager return the button, image and pager
 * fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.d_2;
import androidx.databinding.s_2;

import dk.zenmero.common.views.ViewPagerDisable;

public abstract class PagerButtonBinding extends s_2 {
    public static final int NO_KEY = 0;
    public final AppCompatButton button;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ViewPagerDisable pager;

    public PagerButtonBinding(d_2 _bindingComponent, View _root, ViewPagerDisable pager2, AppCompatButton button2, ConstraintLayout contentLayout2, ImageView image2, ConstraintLayout footerLayout2) {
        // contentLayout and footerLayout have the same type, so swapping those two arguments would
        // go unnoticed and swap the fields.
        super(0, _root, _bindingComponent);
        this.pager = pager2;
        this.button = button2;
        this.contentLayout = contentLayout2;
        this.image = image2;
        this.footerLayout = footerLayout2;
    }

    /** The article pager's names: the dismiss button closes, the share image forwards, the pager pages. */
    public AppCompatButton getClose() { return button; }
    public ImageView getForward() { return image; }
    public ViewPagerDisable getViewPager() { return pager; }
}
