/*
 * Abstract binding that holds seven FrameLayouts, one for each day from one to seven. It also
 * holds a raw List of items and a MatchesViewModel, which subclasses set through the two abstract
 * setters. The base only stores the frames passed to its constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.d_2;
import androidx.databinding.s_2;

import matches.MatchesViewModel;

import java.util.List;

public abstract class StandingsBinding extends s_2 {
    public static final int NO_ID = 0;
    public final FrameLayout dayOneFrame;
    public final FrameLayout dayFiveFrame;
    public final FrameLayout dayFourFrame;
    public List mItems;
    public MatchesViewModel mViewModel;
    public final FrameLayout dayTwoFrame;
    public final FrameLayout daySevenFrame;
    public final FrameLayout daySixFrame;
    public final FrameLayout dayThreeFrame;

    public abstract void setItems(List list);

    public abstract void setViewModel(MatchesViewModel matchesViewModel);

    /**
     * Frames are taken in day order: the first argument is day one and the seventh is day seven.
     */
    public StandingsBinding(d_2 bindingComponent, View view, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, FrameLayout frameLayout4, FrameLayout frameLayout5, FrameLayout frameLayout6, FrameLayout frameLayout7) {
        super(0, view, bindingComponent);
        this.dayOneFrame = frameLayout;
        this.dayTwoFrame = frameLayout2;
        this.dayThreeFrame = frameLayout3;
        this.dayFourFrame = frameLayout4;
        this.dayFiveFrame = frameLayout5;
        this.daySixFrame = frameLayout6;
        this.daySevenFrame = frameLayout7;
    }
}
