/*
 * Binding for an image-and-title item. The constructor takes the root, image and title views from
 * an array built from the root and viewIdIndex, and passes the image and title views to the
 * superclass. After that only dirtyFlags changes: invalidateAll sets it, and executeBindings
 * clears it without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import dk.zenmero.R;

public final class ImageTitleItemBinding extends ImageTextBinding {
    public static final SparseIntArray          viewIdIndex;
    public final FrameLayout                    rootLayout;
    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll replaces it with 1.
     */
    public long                                 dirtyFlags = -1L;

    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.linearlayout,  1);
        viewIdIndex.put(R.id.imageicon,     2);
        viewIdIndex.put(R.id.title,         3);
    }


    public ImageTitleItemBinding(View view) {
        this(view, androidx.databinding.s_2.q(view, 4, null, viewIdIndex));
    }

    private ImageTitleItemBinding(View view, Object[] bindings) {
        // Slots 2 and 3 match the ids imageicon and title in viewIdIndex, and slot 0 becomes
        // rootLayout.
        super(null, view, (ImageView) bindings[2], (TextView) bindings[3]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean y(Object variable) {
        // Accepts any variable and returns true without storing it.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean r(int localFieldId, int fieldId, Object obj) {
        return false;
    }

}
