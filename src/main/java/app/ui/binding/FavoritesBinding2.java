/*
 * Holds the views of the news screen layout: a button, a list, a refresh layout, several frame
 * containers, a card, a divider and two included bindings. It also holds the NewsViewModel item
 * that a subclass stores through setItem. inflate is the entry point: it inflates
 * R.layout.fragment_news through DataBindingUtil and returns the binding the library creates for
 * that layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.featured.NewsViewModel;

import dk.zenmero.R;
import dk.zenmero.favorites.FavoritesView;

public abstract class FavoritesBinding2 extends androidx.databinding.s_2 {
    public static final int FLAG_NONE;
    public final AppCompatButton button;
    public final FrameLayout container;
    public final FavoritesView favoritesView;
    /**
     * Assigned by subclasses in setItem. It stays null until then.
     */
    public NewsViewModel item;
    public final RecyclerView recyclerView;
    public final CardView cardView;
    public final View divider;
    public final FrameLayout emptyContainer;
    public final SwipeRefreshLayout refreshLayout;
    public final FrameLayout footerContainer;
    public final LinearLayout listContainer;
    /**
     * The two included layouts are exposed as their own binding types, so callers reach their
     * views without another lookup.
     */
    public final MatchTitleBinding actionBarBinding;
    public final ClickableFrameBinding clickableBinding;

    static {
        FLAG_NONE = 0;
    }

    public FavoritesBinding2(d_2 component, View rootView, AppCompatButton button, FavoritesView favoritesView, RecyclerView recyclerView, FrameLayout container, CardView cardView, View divider, FrameLayout emptyContainer, SwipeRefreshLayout refreshLayout, FrameLayout footerContainer, LinearLayout listContainer, MatchTitleBinding actionBarBinding, ClickableFrameBinding clickableBinding) {
        // Passes 5, the root view and the component to the base constructor. The views that follow
        // are stored as given.
        super(5, rootView, component);
        this.button = button;
        this.favoritesView = favoritesView;
        this.recyclerView = recyclerView;
        this.container = container;
        this.cardView = cardView;
        this.divider = divider;
        this.emptyContainer = emptyContainer;
        this.refreshLayout = refreshLayout;
        this.footerContainer = footerContainer;
        this.listContainer = listContainer;
        this.actionBarBinding = actionBarBinding;
        this.clickableBinding = clickableBinding;
    }

    public abstract void setItem(NewsViewModel newsViewModel);

    /**
     * The result is cast to FavoritesBinding2 through the generic return type, so if fragment_news
     * maps to another binding class the call fails with ClassCastException. With attachToRoot
     * true, the inflated view is added to root.
     */
    public static FavoritesBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_news, root, attachToRoot);
    }
}
