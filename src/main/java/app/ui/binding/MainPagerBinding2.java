/*
 * Abstract base for the club main screen, with an app bar, motion layout, tab layout, ViewPager2,
 * swipe-refresh layout, and avatar, badge, menu and action images. It also has title and subtitle
 * texts, two divider views and a frame container. The constructor only stores the fourteen views
 * it receives. The ClubViewModel2 is assigned through setViewModel, which a subclass supplies.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.club.ClubViewModel2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class MainPagerBinding2 extends androidx.databinding.s_2 {
    public static final int BINDING_COUNT = 0;
    public final ImageView actionView;
    public final AppBarLayout appBar;
    public final ImageView avatarView;
    public final ImageView badgeView;
    public final FrameLayout container;
    public final View dividerBottom;
    public final View dividerTop;
    public final ImageView menuView;
    public final MotionLayout motionLayout;
    public final ViewPager2 pager;
    public final SwipeRefreshLayout swipeRefresh;
    public final TabLayout tabLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public ClubViewModel2 viewModel;

    /**
     * The parameter order differs from the field order. The two TextViews arrive third and eighth,
     * the dividers come top then bottom, and actionView (imageView4) comes just before the pager.
     * Callers must pass views in this signature's order, since same-typed arguments swapped by
     * mistake would still compile.
     */
    public MainPagerBinding2(androidx.databinding.d_2 bindingComponent, View view, AppBarLayout appBarLayout, ImageView imageView, TextView textView, ImageView imageView2, FrameLayout frameLayout, ImageView imageView3, MotionLayout motionLayout, TextView textView2, View view2, View view3, SwipeRefreshLayout swipeRefreshLayout, TabLayout tabLayout, ImageView imageView4, ViewPager2 viewPager2) {
        super(7, view, bindingComponent);
        this.appBar = appBarLayout;
        this.avatarView = imageView;
        this.titleView = textView;
        this.badgeView = imageView2;
        this.container = frameLayout;
        this.menuView = imageView3;
        this.motionLayout = motionLayout;
        this.subtitleView = textView2;
        this.dividerTop = view2;
        this.dividerBottom = view3;
        this.swipeRefresh = swipeRefreshLayout;
        this.tabLayout = tabLayout;
        this.actionView = imageView4;
        this.pager = viewPager2;
    }

    public abstract void setViewModel(ClubViewModel2 clubViewModel2);
}
