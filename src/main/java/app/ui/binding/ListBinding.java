/*
 * Abstract binding for a single RecyclerView whose state comes from a SearchResultViewModel set
 * through an abstract setter.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.search.SearchResultViewModel;

public abstract class ListBinding extends androidx.databinding.s_2 {
    public SearchResultViewModel mListState;
    public final RecyclerView list;
    public static final int NO_ID = 0;

    public abstract void setListState(SearchResultViewModel searchResultViewModel);

    public ListBinding(androidx.databinding.d_2 dataBindingComponent, View view, RecyclerView recyclerView) {
        super(0, view, dataBindingComponent);
        this.list = recyclerView;
    }

    /**
     * Returns null until mListState is assigned.
     */
    public SearchResultViewModel getListState() {
        return mListState;
    }
}
