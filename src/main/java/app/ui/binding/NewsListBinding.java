/*
 * Abstract base for the news pager layout, holding its RecyclerView, EmptyStateView, placeholder
 * LinearLayout and ShimmerFrameLayout; the static inflate delegates to DataBindingUtil with the
 * fragment_news_pager layout and returns whichever binding DataBindingUtil creates for it as a
 * NewsListBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import dk.zenmero.mustacheSDK.EmptyStateView;

import androidx.databinding.d_2;
import androidx.databinding.s_2;

public abstract class NewsListBinding extends s_2 {
    public static final int NO_INCLUDE_ID = 0;

    public final RecyclerView newsList;
    public final EmptyStateView emptyState;
    public final LinearLayout placeholder;
    public final ShimmerFrameLayout shimmerLayout;

    public NewsListBinding(d_2 component, View view,
            RecyclerView newsList, EmptyStateView emptyState, LinearLayout placeholder,
            ShimmerFrameLayout shimmerLayout) {
        super(NO_INCLUDE_ID, view, component);

        this.newsList = newsList;
        this.emptyState = emptyState;
        this.placeholder = placeholder;
        this.shimmerLayout = shimmerLayout;
    }

    /** Inflates fragment_news_pager and binds it through the app's binder mapper. */
    public static NewsListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The generic return type is inferred from the method's declared return; as with
        // LayoutInflater, root may be null only when attachToRoot is false, and attachToRoot true
        // adds the inflated view to root.
        return androidx.databinding.DataBindingUtil.inflate(inflater, dk.zenmero.R.layout.fragment_news_pager, root, attachToRoot);
    }
}
