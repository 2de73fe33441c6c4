/*
 * Binding for the club news layout, which has one RecyclerView and no bound expressions. o() sets
 * bit 0, h() only clears the dirty word and y() accepts any variable. The inherited recyclerView
 * field is also exposed as getNewsList.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.d_2;
import androidx.recyclerview.widget.RecyclerView;

import dk.zenmero.R;

public final class NewsListBinding2 extends ListContentBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public NewsListBinding2(d_2 bindingComponent, View view, RecyclerView recyclerView) {
        super(bindingComponent, view, recyclerView);
    }

    /** The club's news tab (fragment_club_news). */
    public static NewsListBinding2 inflate(android.view.LayoutInflater inflater) {
        // With no parent and attach false, the returned root is not added to any view group.
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_club_news, null, false);
    }

    /** The list under its view id's name (news_list). */
    public RecyclerView getNewsList() {
        return recyclerView;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // news_list is registered under index 1.
        sparseIntArray.put(R.id.news_list, 1);
    }

    @Override
    public final void o() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        t();
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean y(Object variable) {
        // Returns true for every variable without storing it.
        return true;
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void h() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
