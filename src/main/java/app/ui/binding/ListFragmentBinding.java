/*
 * Abstract binding for a list screen with a swipe-to-refresh wrapper, an included toolbar header
 * and a RecyclerView, plus a nullable TvGuideViewModel whose setter a subclass provides.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.d_2;
import androidx.databinding.s_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import tvguide.TvGuideViewModel;

public abstract class ListFragmentBinding extends s_2 {
    public static final int NO_KEY = 0;
    @Nullable
    public TvGuideViewModel viewModel;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final ToolbarBaseBinding2 header;
    @NonNull
    public final RecyclerView recycler;

    public ListFragmentBinding(d_2 _bindingComponent, View _root, SwipeRefreshLayout swipeRefresh2, ToolbarBaseBinding2 header2, RecyclerView recycler2) {
        super(1, _root, _bindingComponent);
        this.swipeRefresh = swipeRefresh2;
        this.header = header2;
        this.recycler = recycler2;
    }

    public abstract void setViewModel(@Nullable TvGuideViewModel viewModel);
}
