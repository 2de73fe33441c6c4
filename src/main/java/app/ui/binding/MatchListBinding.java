/*
 * Abstract binding for the fragment_table_details layout, holding a SwipeRefreshLayout, a
 * NestedScrollView, a ViewPager2, two ChipGroups, two RecyclerViews, an EmptyStateView and three
 * nested AdContainerBinding instances. Every field is final and set once in the constructor, which
 * passes 7 to super. A nullable TableDetailsViewModel slot is filled by concrete subclasses
 * through setMatchListModel. inflate casts DataBindingUtil's result for that layout to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.match.TableDetailsViewModel;

import com.google.android.material.chip.ChipGroup;

import dk.zenmero.mustacheSDK.EmptyStateView;

public abstract class MatchListBinding extends androidx.databinding.s_2 {
    public static final int STABILITY;

    /**
     * Despite the chip names, these three fields are AdContainerBinding instances, each exposing
     * its own FrameLayout as adContainer.
     */
    public final AdContainerBinding firstChip;

    public final AdContainerBinding secondChip;

    public final AdContainerBinding thirdChip;

    public final ViewPager2 pager;

    public final ChipGroup chipGroup;

    public final FrameLayout listFrame;

    public final EmptyStateView emptyState;

    public final LinearLayout contentLayout;

    public final RecyclerView firstList;

    public final ChipGroup secondChipGroup;

    public final FrameLayout secondFrame;

    public final RecyclerView secondList;

    public final NestedScrollView scrollView;

    public final SwipeRefreshLayout refreshLayout;

    @androidx.annotation.Nullable
    public TableDetailsViewModel matchListModel;

    static {
        STABILITY = 0;
    }

    /**
     * firstList and secondList share a type, as do chipGroup and secondChipGroup and the three ad
     * bindings, so only argument order keeps them apart.
     */
    public MatchListBinding(androidx.databinding.d_2 component, View root, AdContainerBinding firstChip,
        AdContainerBinding secondChip, AdContainerBinding thirdChip, ViewPager2 pager, ChipGroup chipGroup,
        FrameLayout listFrame, EmptyStateView emptyState, LinearLayout contentLayout,
        RecyclerView firstList, ChipGroup secondChipGroup, FrameLayout secondFrame,
        RecyclerView secondList, NestedScrollView scrollView, SwipeRefreshLayout refreshLayout) {
        super(7, root, component);
        this.firstChip = firstChip;
        this.secondChip = secondChip;
        this.thirdChip = thirdChip;
        this.pager = pager;
        this.chipGroup = chipGroup;
        this.listFrame = listFrame;
        this.emptyState = emptyState;
        this.contentLayout = contentLayout;
        this.firstList = firstList;
        this.secondChipGroup = secondChipGroup;
        this.secondFrame = secondFrame;
        this.secondList = secondList;
        this.scrollView = scrollView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setMatchListModel(@androidx.annotation.Nullable TableDetailsViewModel matchListModel);

    /**
     * Unlike AdContainerBinding there is no overload without attachToParent, so callers always
     * choose it.
     */
    public static MatchListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (MatchListBinding) androidx.databinding.DataBindingUtil.inflate(inflater, dk.zenmero.R.layout.fragment_table_details, parent, attachToParent);
    }

    /** The table screen's scroll view, under the name TableDetailsFragment reads. */
    public NestedScrollView getScroll() {
        return scrollView;
    }
}
