/*
 * Data-binding base class for the club screen: the views of fragment_club are handed in once
 * through the constructor and kept in final fields, and the bound ClubViewModel2 lives in a
 * protected field that a subclass sets through setViewModel. inflate is the entry point and
 * returns an unattached binding, so the caller adds its root to a parent. getPager and getT_list
 * return the viewPager and tabLayout fields under other names.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.s_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import app.club.ClubViewModel2;
import dk.zenmero.R;

/**
 * Binding base of fragment_club (the club header, its tabs and pages); ClubDetailBinding binds it
 * to a ClubViewModel2.
 */
public abstract class FragmentClubBinding extends s_2 {
    public final AppBarLayout appBar;
    public final ImageView avatarView;
    public final TextView titleView;
    public final ImageView badgeView;
    public final FrameLayout actionView;
    public final ImageView menuView;
    public final MotionLayout motionLayout;
    public final TextView subtitleView;
    public final View dividerTop;
    public final View dividerBottom;
    public final SwipeRefreshLayout swipeRefresh;
    public final TabLayout tabLayout;
    public final ImageView toolbarBorderView;
    public final ViewPager2 viewPager;
    /**
     * Starts null, and getViewModel returns it as it is, so callers see null until a view model is
     * set.
     */
    protected ClubViewModel2 viewModel;

    public FragmentClubBinding(Object bindingComponent, View root, AppBarLayout appBar, ImageView avatarView, TextView titleView, ImageView badgeView, FrameLayout actionView, ImageView menuView, MotionLayout motionLayout, TextView subtitleView, View dividerTop, View dividerBottom, SwipeRefreshLayout swipeRefresh, TabLayout tabLayout, ImageView toolbarBorderView, ViewPager2 viewPager) {
        // Passes 7, root and bindingComponent to the s_2 constructor before the view fields are
        // set.
        super(7, root, bindingComponent);
        this.appBar = appBar;
        this.avatarView = avatarView;
        this.titleView = titleView;
        this.badgeView = badgeView;
        this.actionView = actionView;
        this.menuView = menuView;
        this.motionLayout = motionLayout;
        this.subtitleView = subtitleView;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.swipeRefresh = swipeRefresh;
        this.tabLayout = tabLayout;
        this.toolbarBorderView = toolbarBorderView;
        this.viewPager = viewPager;
    }

    /** The tab pager and tab row under the names the club's tab setup (LambdaAdapter kind 10) uses. */
    public ViewPager2 getPager() {
        return viewPager;
    }

    public TabLayout getT_list() {
        return tabLayout;
    }

    public ClubViewModel2 getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(ClubViewModel2 viewModel);

    public static FragmentClubBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToParent false, layout_ attributes on the layout's root are
        // not applied and the root is not added to any view.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_club, null, false);
    }
}
