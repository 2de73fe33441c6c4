/*
 * Holds the views of an empty-state screen and the MainViewModel a subclass stores. It passes 3,
 * the root view and the binding component to its base, and the views are stored exactly as given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;
import androidx.recyclerview.widget.RecyclerView;

import app.ui3.MainViewModel;

import dk.zenmero.mustacheSDK.EmptyStateView;

/**
 * Base for a layout with an EmptyStateView, a list, a search field and an included
 * ToolbarBinding3. The MainViewModel is set through setViewModel.
 */
public abstract class EmptyStateBinding extends androidx.databinding.s_2 {
    public static final int FLAG_NONE;
    public final EmptyStateView emptyStateView;
    public final LinearLayout container;
    public final RecyclerView recyclerView;
    public final EditText searchEt;
    public final ToolbarBinding3 toolbarBinding;
    /**
     * Only subclasses assign this, through their setViewModel. getViewModel returns null until
     * then.
     */
    public MainViewModel mViewModel;

    static {
        // Always 0. Nothing in this class reads it.
        FLAG_NONE = 0;
    }

    public EmptyStateBinding(d_2 component, View rootView, EmptyStateView emptyStateView, RecyclerView recyclerView, EditText searchField, LinearLayout container, ToolbarBinding3 toolbarBinding) {
        super(3, rootView, component);
        this.emptyStateView = emptyStateView;
        this.recyclerView = recyclerView;
        this.searchEt = searchField;
        this.container = container;
        this.toolbarBinding = toolbarBinding;
    }

    public abstract void setViewModel(MainViewModel mainViewModel);

    public MainViewModel getViewModel() {
        return mViewModel;
    }
}
