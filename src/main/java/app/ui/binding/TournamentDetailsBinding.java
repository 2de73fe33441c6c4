/*
 * Abstract base holding the views of a match details page: an ad container, a header, two
 * FlexboxLayouts in frames, an empty state, a scroll view and a footer. It also holds a
 * MatchDetailsViewModel that subclasses set through an abstract setter. The getters expose the two
 * flexbox layouts and the footer layout under home formation, away formation and substitutes
 * names, and the constructor passes 6 rather than 0 to s_2.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.d_2;
import androidx.databinding.s_2;

import app.matchdetails.formation.MatchDetailsViewModel;

import com.google.android.flexbox.FlexboxLayout;

import dk.zenmero.mustacheSDK.EmptyStateView;

public abstract class TournamentDetailsBinding extends s_2 {
    public static final int NO_ID = 0;
    public final EmptyStateView emptyState;
    public final FrameLayout rowsContainer;
    public final FrameLayout chipsContainer;
    public final LinearLayout headerContainer;
    public final FlexboxLayout rowsLayout;
    public final FlexboxLayout chipsLayout;
    public final LinearLayout footerLayout;
    public final TextView footerText;
    public final NestedScrollView scrollView;
    public final AdContainerBinding adContainer;

    public MatchDetailsViewModel detailsViewModel;

    public abstract void setDetailsViewModel(MatchDetailsViewModel detailsViewModel);

    public MatchDetailsViewModel getDetailsViewModel() {
        return detailsViewModel;
    }

    // The match lineups page's views under the names MatchFormationFragment reads them by.
    public FlexboxLayout getHomeFormation() {
        // The home formation is rowsLayout and the away formation is chipsLayout, so swapping
        // those two constructor arguments swaps the teams.
        return rowsLayout;
    }

    public FlexboxLayout getAwayFormation() {
        return chipsLayout;
    }

    public LinearLayout getSubstitutesContainer() {
        return footerLayout;
    }

    /**
     * Arguments map one to one onto fields, with rowContainer stored as rowsContainer. chipsLayout
     * comes before rowsLayout in the list.
     */
    public TournamentDetailsBinding(d_2 bindingComponent, View view, AdContainerBinding adContainer, LinearLayout headerContainer, FlexboxLayout chipsLayout, FrameLayout chipsContainer, EmptyStateView emptyState, FlexboxLayout rowsLayout, FrameLayout rowContainer, NestedScrollView scrollView, LinearLayout footerLayout, TextView footerText) {
        super(6, view, bindingComponent);
        this.adContainer = adContainer;
        this.headerContainer = headerContainer;
        this.chipsLayout = chipsLayout;
        this.chipsContainer = chipsContainer;
        this.emptyState = emptyState;
        this.rowsLayout = rowsLayout;
        this.rowsContainer = rowContainer;
        this.scrollView = scrollView;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
    }
}
