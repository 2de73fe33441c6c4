/*
 * Binds a show-older row to a FetchCommentsItem held in the base class's viewModel field. The row
 * is visible while the item's fetchCommentsVisible field holds true, and a tap calls l(6) on the
 * item's getLoading result. y sets the item (bit 2), a change of the registered field sets bit 1
 * through r, and invalidateAll sets bit 4. executeBindings takes and clears these bits.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.article.FetchCommentsItem;
import app.ui.binding.handlers.ClickHandler;
import app.ui.binding.handlers.ClickListener;

import dk.zenmero.R;

public final class ShowOlderBinding extends ItemViewBinding implements ClickHandler {
    public long mDirtyFlags;
    /**
     * Source id 1. It is created before invalidateAll so the first pass can attach it.
     */
    public final ClickListener mcallback5;
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.show_older, 1);
    }

    public ShowOlderBinding(View view) {
        this(view, androidx.databinding.s_2.q(view, 2, null, VIEWS_WITH_IDS));
    }

    private ShowOlderBinding(View view, Object[] objArrMapBindings) {
        // Slot 0 is the FrameLayout root, which becomes contentView in the base class.
        super(null, view, (FrameLayout) objArrMapBindings[0]);
        this.mDirtyFlags = -1L;
        TextView textView = (TextView) objArrMapBindings[1];
        this.contentView.setTag(null);
        setRootTag(view);
        this.mcallback5 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        androidx.lifecycle.d0_2 mutableLiveData;
        FetchCommentsItem fetchCommentsItem = (FetchCommentsItem) this.viewModel;
        // If the item or its getLoading result is null, the tap does nothing.
        if (fetchCommentsItem != null && (mutableLiveData = fetchCommentsItem.getLoading()) != null) {
            mutableLiveData.l(6);
        }
    }

    @Override
    public final void executeBindings() {
        int visibility;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FetchCommentsItem fetchCommentsItem = (FetchCommentsItem) this.viewModel;
        // Mask 7 means the field changed, the item was replaced, or everything was invalidated.
        long dirtyFlags2 = dirtyFlags & 7;
        if (dirtyFlags2 == 0) {
            visibility = 0;
        } else {
            ObservableField field = fetchCommentsItem != null ? fetchCommentsItem.getFetchCommentsVisible() : null;
            // Moves the observer to the current field so its changes reach r with localFieldId 0.
            // A null field drops the observer.
            updateRegistration(0, field);
            // A null item, a null field or a null value all unbox to false and hide the row. For
            // example, a field holding true sets bit 16 and visibility 0.
            if (((dirtyFlags & 7) == 0 || field == null) ? false : ViewDataBinding.safeUnbox((Boolean) field.get())) {
                dirtyFlags |= 16;
                visibility = 0;
            } else {
                dirtyFlags |= 8;
                visibility = 8;
            }
        }
        if ((dirtyFlags & 4) != 0) {
            // Only a full invalidation attaches the tap listener.
            this.contentView.setOnClickListener(this.mcallback5);
        }
        if (dirtyFlags2 != 0) {
            this.contentView.setVisibility(visibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        // Only localFieldId 0 with fieldId 0 marks bit 1. Everything else returns false.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean y(Object variable) {
        // Any non-null variable of another type fails the cast. A null item is accepted and hides
        // the row on the next pass.
        this.viewModel = (FetchCommentsItem) variable;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(86);
        requestRebind();
        return true;
    }
}
