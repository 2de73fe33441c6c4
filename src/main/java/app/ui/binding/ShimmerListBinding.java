/*
 * Holds the views of a tables screen: a shimmer placeholder, a pull-to-refresh scroll view,
 * sections for favorite teams, favorite tournaments and standings, and four included bindings for
 * the ad, login prompt, header title and toolbar. The constructor only stores what it is given,
 * and setViewModel is left to a subclass. Two sets of getters follow, one per caller, and several
 * pairs return the same field, so a view read under either name is the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.featured2.TablesViewModel;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerListBinding extends androidx.databinding.s_2
{
    public static final int VERSION = 0;
    /**
     * This class never assigns it.
     */
    public TablesViewModel viewState;
    public final AdContainerBinding adView;
    public final AppCompatButton exoVolume;
    public final RecyclerView list;
    public final LinearLayout empty;
    public final LinearLayout exoTrack;
    public final LinearLayout bottomLayout;
    public final AbstractButtonBinding exoSound;
    public final ConstraintLayout exoTopBar;
    public final ShimmerFrameLayout tooltip;
    public final SwipeRefreshLayout contentView;
    public final NestedScrollView scrollView;
    public final MatchTitleBinding headerContainer;
    public final FrameLayout container;
    public final ClickableFrameBinding clickableFrame;

    /**
     * Arguments map by position. The names differ only for abstractButtonBinding, stored as
     * exoSound, and clickableFrameBinding, stored as clickableFrame.
     */
    public ShimmerListBinding(final DataBindingComponent dataBindingComponent, final View view, final AdContainerBinding adView, final AppCompatButton exoVolume, final RecyclerView list, final LinearLayout empty, final LinearLayout exoTrack, final LinearLayout bottomLayout, final AbstractButtonBinding abstractButtonBinding, final ConstraintLayout exoTopBar, final ShimmerFrameLayout tooltip, final SwipeRefreshLayout contentView, final NestedScrollView scrollView, final MatchTitleBinding headerContainer, final FrameLayout container, final ClickableFrameBinding clickableFrameBinding) {
        super(6, view, dataBindingComponent);
        this.adView = adView;
        this.exoVolume = exoVolume;
        this.list = list;
        this.empty = empty;
        this.exoTrack = exoTrack;
        this.bottomLayout = bottomLayout;
        this.exoSound = abstractButtonBinding;
        this.exoTopBar = exoTopBar;
        this.tooltip = tooltip;
        this.contentView = contentView;
        this.scrollView = scrollView;
        this.headerContainer = headerContainer;
        this.container = container;
        this.clickableFrame = clickableFrameBinding;
    }
    
    public abstract void setViewModel(final TablesViewModel p0);

    // The names the tables binding reads the views and included bindings under.
    public AdContainerBinding getAdContainerBinding() { return adView; }
    public AbstractButtonBinding getLoginNaggingBinding() { return exoSound; }
    public ShimmerFrameLayout getShimmerLayout() { return tooltip; }
    public SwipeRefreshLayout getSwipeRefreshLayout() { return contentView; }
    public NestedScrollView getContentScrollView() { return scrollView; }
    // The names the tables screen reads them under.
    public AdContainerBinding getAdLayout() { return adView; }
    /**
     * Returns exoSound, as getLoginNaggingBinding does, just as getAdLayout returns adView like
     * getAdContainerBinding.
     */
    public AbstractButtonBinding getLoginNagging() { return exoSound; }
    /**
     * The edit-favorites button is the exoVolume field and the tournaments list is list. The
     * favorite teams, favorite tournaments and standings sections are empty, exoTrack and
     * bottomLayout, in that order.
     */
    public AppCompatButton getEditFavoritesButton() { return exoVolume; }
    public RecyclerView getFeaturedTournamentsRv() { return list; }
    public LinearLayout getFeaturedFavoritesTeamsLl() { return empty; }
    public LinearLayout getFeaturedFavoritesTournamentLl() { return exoTrack; }
    public LinearLayout getFeaturedStandingsLl() { return bottomLayout; }
    /**
     * The empty-favorites layout is the ConstraintLayout stored as exoTopBar.
     */
    public ConstraintLayout getEmptyFavoritesLayout() { return exoTopBar; }
    public MatchTitleBinding getHeaderTitleBinding() { return headerContainer; }
    public FrameLayout getHeaderFrame() { return container; }
    /**
     * The toolbar and content-layout getters both return the one clickableFrame binding.
     */
    public ClickableFrameBinding getToolbarBinding() { return clickableFrame; }
    public ClickableFrameBinding getContentLayout() { return clickableFrame; }
}
