/*
 * Abstract binding for the matches home screen. It holds final references to a ViewPager2, a
 * RecyclerView, an empty-state view, a header image, a shimmer placeholder, a swipe-to-refresh
 * wrapper and a frame container, plus the included header and footer bindings. A public, nullable
 * MatchesViewModel is stored here, and a concrete subclass supplies its setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.d_2;
import androidx.databinding.s_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;

import dk.zenmero.mustacheSDK.EmptyStateView;

import matches.MatchesViewModel;

public abstract class HomeFragmentBinding extends s_2 {
    public static final int NO_KEY = 0;
    /**
     * Starts null and is public, so callers can read it directly.
     */
    @Nullable
    public MatchesViewModel mViewModel;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final EmptyStateView emptyState;
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final ShimmerFrameLayout shimmer;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final MatchTitleBinding header;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ContentBinding footer;

    public HomeFragmentBinding(d_2 _bindingComponent, View _root, ViewPager2 pager2, RecyclerView recycler2, EmptyStateView emptyState2, ImageView headerImage2, ShimmerFrameLayout shimmer2, SwipeRefreshLayout swipeRefresh2, MatchTitleBinding header2, FrameLayout container2, ContentBinding footer2) {
        // The root and the d_2 component go to the superclass with 4 as the first argument. Each
        // view below is assigned once and cannot change afterwards.
        super(4, _root, _bindingComponent);
        this.pager = pager2;
        this.recycler = recycler2;
        this.emptyState = emptyState2;
        this.headerImage = headerImage2;
        this.shimmer = shimmer2;
        this.swipeRefresh = swipeRefresh2;
        this.header = header2;
        this.container = container2;
        this.footer = footer2;
    }

    public abstract void setViewModel(@Nullable MatchesViewModel viewModel);
}
