/*
 * Concrete binding for a layout holding one RecyclerView, registered at index 1, with no bound
 * expressions. o() sets bit 1, m() reports whether any bit is set, and h() only clears the dirty
 * word.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.d_2;
import androidx.recyclerview.widget.RecyclerView;

import app.article.ArticleTagsItem;
import dk.zenmero.R;

public final class RecyclerBinding extends RecyclerViewBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public RecyclerBinding(d_2 bindingComponent, View view, RecyclerView recyclerView) {
        super(bindingComponent, view, recyclerView);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.recycler, 1);
    }

    @Override
    public final void o() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }
        t();
    }

    @Override
    public final boolean m() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final boolean y(Object variable) {
        // The variable is cast to ArticleTagsItem, so null or an ArticleTagsItem passes and any
        // other type throws ClassCastException; otherwise the method returns true.
        ArticleTagsItem item = (ArticleTagsItem) variable;
        return true;
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void h() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
