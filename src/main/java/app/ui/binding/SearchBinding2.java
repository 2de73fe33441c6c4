/*
 * Holds the views of a search screen (empty state, header toolbar binding, result list, search
 * field and empty container) plus a SearchFragmentViewModel reference. setViewModel() is left to
 * subclasses, and getViewModel() returns mViewModel as stored, which is null until something
 * assigns it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.d_2;
import androidx.databinding.s_2;
import androidx.recyclerview.widget.RecyclerView;

import app.search.SearchFragmentViewModel;

import dk.zenmero.mustacheSDK.EmptyStateView;

public abstract class SearchBinding2 extends s_2 {
    public static final int bindingVersion;
    public final EmptyStateView emptyState;
    public final ToolbarBinding3 header;
    public final RecyclerView recyclerView;
    public final EditText searchEt;
    public final LinearLayout emptyContainer;
    public SearchFragmentViewModel mViewModel;

    static {
        bindingVersion = 0;
    }

    public abstract void setViewModel(SearchFragmentViewModel viewModel2);

    /**
     * Keeps each passed view exactly as given; none of them is checked for null.
     */
    public SearchBinding2(d_2 bindingComponent, View root, EmptyStateView emptyStateView, RecyclerView recyclerView2, EditText editText, LinearLayout linearLayout, ToolbarBinding3 toolbarBinding3) {
        super(3, root, bindingComponent);
        this.emptyState = emptyStateView;
        this.recyclerView = recyclerView2;
        this.searchEt = editText;
        this.emptyContainer = linearLayout;
        this.header = toolbarBinding3;
    }

    public SearchFragmentViewModel getViewModel() {
        return mViewModel;
    }
}
