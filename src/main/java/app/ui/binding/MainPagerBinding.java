/*
 * Abstract binding for a screen with a ViewPager2, a RecyclerView and a FrameLayout container,
 * carrying a FilterViewModel state that concrete bindings set through setState.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.pager.FilterViewModel;

public abstract class MainPagerBinding extends androidx.databinding.s_2 {
    public final FrameLayout container;
    public FilterViewModel state;
    public static final int NO_ID = 0;
    public final ViewPager2 pager;
    public final RecyclerView recycler;

    public abstract void setState(FilterViewModel filterViewModel);

    /**
     * Callers must pass the pager, the recycler and the container in that order.
     */
    public MainPagerBinding(androidx.databinding.d_2 dataBindingComponent, View view, ViewPager2 viewPager2, RecyclerView recyclerView, FrameLayout frameLayout) {
        super(3, view, dataBindingComponent);
        this.pager = viewPager2;
        this.recycler = recyclerView;
        this.container = frameLayout;
    }
}
