/*
 * Abstract binding for a screen with an app bar, a MotionLayout header, filter and sort controls,
 * a SwipeRefreshLayout, a TabLayout and a ViewPager2 pager. The constructor stores all 21 view
 * references it receives in final fields and passes 2 to super. Two nullable model fields hold tab
 * view models that concrete subclasses set through the abstract setters. getHomeScore and
 * getHeaderView return existing fields under other names, so they hand back the same objects as
 * sortLabel and motionLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.matchdetails.formation.MatchDetailsFragmentViewModel;
import app.matchdetails.formation.MatchPushPreferenceViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class MainActivityBinding2 extends androidx.databinding.s_2 {
    public static final int STABILITY;

    public final AppBarLayout appBar;

    public final FrameLayout headerFrame;

    public final ImageView logo;

    public final TextView titleText;

    public final TextView subtitleText;

    public final FrameLayout searchFrame;

    public final TextView filterText;

    public final LinearLayout filterLayout;

    public final FrameLayout sortFrame;

    public final ImageView sortIcon;

    public final TextView sortText;

    public final TextView sortLabel;

    public final MotionLayout motionLayout;

    public final FrameLayout emptyFrame;

    public final TextView emptyText;

    public final View overlayView;

    public final View dividerView;

    public final SwipeRefreshLayout refreshLayout;

    public final TabLayout tabLayout;

    public final TextView badgeText;

    public final ViewPager2 pager;

    @androidx.annotation.Nullable
    public MatchDetailsFragmentViewModel tabModel;

    @androidx.annotation.Nullable
    public MatchPushPreferenceViewModel tabItemModel;

    static {
        STABILITY = 0;
    }

    /**
     * Many parameters share a type (seven TextViews, four FrameLayouts, two ImageViews, two
     * Views), so swapping two of them still compiles but leaves fields pointing at the wrong
     * views; each argument goes to the field of the same position.
     */
    public MainActivityBinding2(androidx.databinding.d_2 component, View root, AppBarLayout appBar,
        FrameLayout headerFrame, ImageView logo, TextView titleText, TextView subtitleText,
        FrameLayout searchFrame, TextView filterText, LinearLayout filterLayout,
        FrameLayout sortFrame, ImageView sortIcon, TextView sortText, TextView sortLabel,
        MotionLayout motionLayout, FrameLayout emptyFrame, TextView emptyText, View overlayView,
        View dividerView, SwipeRefreshLayout refreshLayout, TabLayout tabLayout, TextView badgeText,
        ViewPager2 pager) {
        super(2, root, component);
        this.appBar = appBar;
        this.headerFrame = headerFrame;
        this.logo = logo;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.searchFrame = searchFrame;
        this.filterText = filterText;
        this.filterLayout = filterLayout;
        this.sortFrame = sortFrame;
        this.sortIcon = sortIcon;
        this.sortText = sortText;
        this.sortLabel = sortLabel;
        this.motionLayout = motionLayout;
        this.emptyFrame = emptyFrame;
        this.emptyText = emptyText;
        this.overlayView = overlayView;
        this.dividerView = dividerView;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.badgeText = badgeText;
        this.pager = pager;
    }

    /** The home team's score (the sort label slot the binding writes it into). */
    public TextView getHomeScore() {
        return sortLabel;
    }

    /** The header kept in place while the app bar collapses (the motion layout it animates). */
    public View getHeaderView() {
        // Returned as a plain View, so callers that need MotionLayout methods must use the
        // motionLayout field instead.
        return motionLayout;
    }

    public abstract void setTabModel(@androidx.annotation.Nullable MatchPushPreferenceViewModel tabModel);
    public abstract void setTabItemModel(@androidx.annotation.Nullable MatchDetailsFragmentViewModel tabItemModel);
}
