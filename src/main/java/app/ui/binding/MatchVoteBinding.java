/*
 * Holds the views of a match vote page, with three ad banners, vote options and a results table,
 * and exposes them under a second set of getter names for the match info page. The constructor
 * only stores the views. setViewModel and setVotes are left to a subclass, and getBinds and
 * setBinds are aliases that go through the same view model field and setter. Several getters
 * return a field whose name differs from the getter's, so follow the mapping rather than the
 * names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.matchdetails.formation.MatchDetailsViewModel2;
import dk.zenmero.matchdetails.MatchVoteViewModel;

public abstract class MatchVoteBinding extends androidx.databinding.s_2
{
    public static final int VERSION = 0;
    public MatchDetailsViewModel2 mVotes;
    public MatchVoteViewModel mViewModel;
    public final AdContainerBinding topAdContainer;
    public final AdContainerBinding adView3;
    public final View middleDivider;
    public final AdContainerBinding adView4;
    public final View bottomDivider;
    public final LinearLayout topLayout;
    public final FrameLayout buttonText;
    public final LinearLayout resultsLayout;
    public final FrameLayout bottomAdContainer;
    public final LinearLayout voteButton;
    public final ImageView background;
    public final RecyclerView tableRecycler;
    public final LinearLayout header;
    public final TextView titleText;
    public final LinearLayout bottomLayout;
    public final NestedScrollView mainContainer;
    public final FrameLayout teamFrame;
    public final FrameLayout teamVisible;
    public final LinearLayout teamGone;
    public final LinearLayout teamInvisible;
    
    /**
     * Arguments are matched by position, and the ad names shift by one: the adView4 argument is
     * stored as adView3 and adView5 as adView4. Likewise frameLayout becomes buttonText, root
     * resultsLayout and frameLayout3 teamFrame.
     */
    public MatchVoteBinding(final DataBindingComponent dataBindingComponent, final View view, final AdContainerBinding topAdContainer, final AdContainerBinding adView4, final View middleDivider, final AdContainerBinding adView5, final View bottomDivider, final LinearLayout topLayout, final FrameLayout frameLayout, final LinearLayout root, final FrameLayout bottomAdContainer, final LinearLayout voteButton, final ImageView background, final RecyclerView tableRecycler, final LinearLayout header, final TextView titleText, final LinearLayout bottomLayout, final NestedScrollView mainContainer, final FrameLayout frameLayout3, final FrameLayout teamVisible, final LinearLayout teamGone, final LinearLayout teamInvisible) {
        super(3, view, dataBindingComponent);
        this.topAdContainer = topAdContainer;
        this.adView3 = adView4;
        this.middleDivider = middleDivider;
        this.adView4 = adView5;
        this.bottomDivider = bottomDivider;
        this.topLayout = topLayout;
        this.buttonText = frameLayout;
        this.resultsLayout = root;
        this.bottomAdContainer = bottomAdContainer;
        this.voteButton = voteButton;
        this.background = background;
        this.tableRecycler = tableRecycler;
        this.header = header;
        this.titleText = titleText;
        this.bottomLayout = bottomLayout;
        this.mainContainer = mainContainer;
        this.teamFrame = frameLayout3;
        this.teamVisible = teamVisible;
        this.teamGone = teamGone;
        this.teamInvisible = teamInvisible;
    }
    
    public abstract void setViewModel(final MatchVoteViewModel p0);

    /** The vote view model, read and set as viewModel (the vote result texts) and binds. */
    public MatchVoteViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Returns the same field as getViewModel, so both names always see one value.
     */
    public MatchVoteViewModel getBinds() {
        return mViewModel;
    }

    /**
     * Goes through the abstract setViewModel, so whatever a subclass's setViewModel does also runs
     * for this alias.
     */
    public void setBinds(MatchVoteViewModel viewModel) {
        setViewModel(viewModel);
    }

    public MatchDetailsViewModel2 getVotes() {
        return mVotes;
    }

    // The views under the names the match info page reads them by.
    public NestedScrollView getScrollView() {
        return mainContainer;
    }

    public RecyclerView getIncidentsRecyclerView() {
        return tableRecycler;
    }

    public LinearLayout getHomeTeamForm() {
        return topLayout;
    }

    public LinearLayout getAwayTeamForm() {
        return bottomLayout;
    }

    public LinearLayout getOddsContainer() {
        return header;
    }

    public LinearLayout getVoteLayout() {
        return voteButton;
    }

    public LinearLayout getVoteResultLayout() {
        return resultsLayout;
    }

    public FrameLayout getVotePrompt() {
        return teamVisible;
    }

    public LinearLayout getVoteOptions() {
        return teamInvisible;
    }

    /**
     * The three vote choices map to buttonText, teamFrame and bottomAdContainer, all FrameLayouts,
     * in the order one, tied, two.
     */
    public FrameLayout getVoteOne() {
        return buttonText;
    }

    public FrameLayout getVoteTied() {
        return teamFrame;
    }

    public FrameLayout getVoteTwo() {
        return bottomAdContainer;
    }

    public AdContainerBinding getAdBanner1() {
        return topAdContainer;
    }

    /**
     * Banner numbering follows field order. Banner 2 is adView3 and banner 3 is adView4, the
     * fields set from the adView4 and adView5 arguments.
     */
    public AdContainerBinding getAdBanner2() {
        return adView3;
    }

    public AdContainerBinding getAdBanner3() {
        return adView4;
    }

    /** The places of ads 2 and 3 in the scroll view (their containers). */
    public View getAdInclude2Topper() {
        // Calls getRoot on the included binding, so it returns the root view of banner 2 rather
        // than the binding itself.
        return adView3.getRoot();
    }

    public View getAdInclude3Topper() {
        return adView4.getRoot();
    }
    
    public abstract void setVotes(final MatchDetailsViewModel2 p0);
}
