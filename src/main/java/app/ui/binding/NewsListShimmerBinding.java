/*
 * Concrete binding for the news pager layout with no bound values: the constructor looks up the
 * shimmer, placeholder, empty-state and list views by id into slots 1 to 4 and keeps the
 * FrameLayout root from slot 0. o sets bit 0x10 and m reports whether any bit is set, while h only
 * clears the bits, so no pass ever writes to a view.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.s_2;

import app.featured.FrontpageViewModel;

public final class NewsListShimmerBinding extends NewsListBinding {
    public static final android.util.SparseIntArray VIEW_ID_MAP = new android.util.SparseIntArray();


    public long dirtyFlags = -1;
    public final android.widget.FrameLayout mboundView0;

    static {
        // Slots 1 to 4 line up with the constructor's casts: 1 shimmer, 2 placeholder, 3 empty
        // state, 4 the list.
        VIEW_ID_MAP.put(dk.zenmero.R.id.shimmer_layout, 1);
        VIEW_ID_MAP.put(dk.zenmero.R.id.news_list_placeholder_ll, 2);
        VIEW_ID_MAP.put(dk.zenmero.R.id.news_list_empty, 3);
        VIEW_ID_MAP.put(dk.zenmero.R.id.news_list, 4);
    }

    public NewsListShimmerBinding(View root) {
        // Five slots: the root in 0 plus the four id-mapped views.
        this(root, s_2.q(root,
                5, null, VIEW_ID_MAP));
    }

    private NewsListShimmerBinding(View root, Object[] bindings) {
        super(null, root
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (dk.zenmero.mustacheSDK.EmptyStateView) bindings[3]
                , (android.widget.LinearLayout) bindings[2]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]);

        this.mboundView0 = ((android.widget.FrameLayout) bindings[0]);
        this.mboundView0.setTag(null);
        x(root);
        o();
    }

    @Override
    public final void o() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        t();
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        // No observable fields are tracked, so every notification is declined.
        return false;
    }

    @Override
    public final void h() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean y(Object variable) {
        // Returns true for every call. A non-null object that is not a FrontpageViewModel throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        FrontpageViewModel vM = (FrontpageViewModel) variable;

        return variableSet;
    }
}
