/*
 * Binds a placeholder layout that has no data variables. The constructor reads six views from an
 * array, passes the four placeholder views to PlaceholderBinding3 and keeps the included
 * list_divider binding. One dirty bit, set by o and cleared by h, is the only state. h and m also
 * pass through to the divider binding, and r never reports a change because nothing is observed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import dk.zenmero.R;

public final class FeaturePlaceholderBinding extends PlaceholderBinding3 {

    public final ListDividerBinding listDivider;
    public long dirtyFlags;
    /**
     * sIncludes puts list_divider at array slot 1 inside the view at slot 0, and sViewsWithIds
     * gives the four placeholder ids slots 2 to 5.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public FeaturePlaceholderBinding(View view) {
        this(view, q(view, 6, sIncludes, sViewsWithIds));
    }

    // The mapped views are needed by the super call, so the layout is mapped once beforehand.
    private FeaturePlaceholderBinding(View view, Object[] os) {
        // Slots 5, 4, 3 and 2 hold the comments, created, feature-name and image placeholders,
        // which matches the order of the parent constructor's parameters.
        super(null, view, (View) os[5], (View) os[4], (View) os[3], (View) os[2]);
        this.dirtyFlags = -1;
        this.listDivider = (ListDividerBinding) os[1];
        ListDividerBinding listDividerBinding = this.listDivider;
        if (listDividerBinding != null) {
            setContainedBinding(listDividerBinding);
        }
        ((ConstraintLayout) os[0]).setTag(null);
        x(view);
        o();
    }

    @Override
    public final void h() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        this.listDivider.i();
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included divider binding also counts as pending work here.
        if (this.listDivider.m()) {
            return true;
        }
        return false;
    }

    @Override
    public final void o() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        this.listDivider.o();
        t();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean y(Object o) {
        return true;
    }

    static {
        androidx.databinding.ViewDataBinding.IncludedLayouts includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes = includes;
        includes.setIncludes(0, new String[]{"list_divider"}, new int[]{1}, new int[]{R.layout.list_divider});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.image_placeholder, 2);
        sViewsWithIds.put(R.id.feature_name_placeholder, 3);
        sViewsWithIds.put(R.id.created_placeholder, 4);
        sViewsWithIds.put(R.id.comments_ll_placeholder, 5);
    }
}
