/*
 * Abstract binding for a match vote layout. It holds a label and a container for each of home,
 * draw and away, score texts for home and away, and the vote view model that subclasses accept
 * through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import dk.zenmero.matchdetails.MatchVoteViewModel;

public abstract class MatchVoteBinding2 extends androidx.databinding.s_2 {
    /**
     * Not final and starts null, while every view field is fixed in the constructor.
     */
    public MatchVoteViewModel       viewModel;
    public final TextView           homeLabel;
    public final TextView           homeScoreText;
    public final FrameLayout        homeContainer;
    public final TextView           drawLabel;
    public final TextView           awayLabel;
    public final FrameLayout        awayContainer;
    public final TextView           awayScoreText;
    public final FrameLayout        drawContainer;


    /**
     * Callers must keep this parameter order exactly, because neighbouring parameters share types
     * and a swap would still compile: home label, score and container, then the draw label, then
     * the away label, container and score, with the draw container last.
     */
    public MatchVoteBinding2(
            DataBindingComponent  component,
            View                  root,
            TextView              homeLabel,
            TextView              homeScoreText,
            FrameLayout           homeContainer,
            TextView              drawLabel,
            TextView              awayLabel,
            FrameLayout           awayContainer,
            TextView              awayScoreText,
            FrameLayout           drawContainer
    ) {
        super(4, root, component);
        this.homeLabel      = homeLabel;
        this.homeScoreText  = homeScoreText;
        this.homeContainer  = homeContainer;
        this.drawLabel      = drawLabel;
        this.awayLabel      = awayLabel;
        this.awayContainer  = awayContainer;
        this.awayScoreText  = awayScoreText;
        this.drawContainer  = drawContainer;

    }


    public abstract void setViewModel(MatchVoteViewModel vm);

}
