/*
 * Binds one ArticleTagItemViewModel to an item row: a logo image, a label and a layout shown only
 * while the item is selected. y() stores the item and sets dirty bit 1, and o() sets bit 2 for a
 * full refresh. h() reads and clears the bits under the lock, derives the logo visibility,
 * selection visibility and label, and writes them only when bit 1 or 2 was pending. viewIdMap
 * gives the two button ids their slots, 4 and 5, in the view array.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import dk.zenmero.R;
import dk.zenmero.common.utils.ImageUtil.ImageSize;
import dk.zenmero.common.utils.ImageUtil.ImageType;
import dk.zenmero.common.utils.ImageUtil;

import app.article.ArticleTagItemViewModel;
import app.adapters.BindingAdapters;

public final class FavoriteItemBinding4 extends FavoriteItemBaseBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray ids = new SparseIntArray();
        viewIdMap = ids;
        ids.put(R.id.btn_item, 4);
        viewIdMap.put(R.id.btn_favorite, 5);
    }

    public FavoriteItemBinding4(androidx.databinding.d_2 bindingComponent, View root, View buttonFavorite, View buttonItem, ImageView logoImage, ConstraintLayout itemLayout, TextView labelText, TextView subtitleText) {
        super(bindingComponent, root, buttonFavorite, buttonItem, logoImage, itemLayout, labelText, subtitleText);
    }

    @Override
    public final void h() {
        long dirty;
        synchronized(this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ArticleTagItemViewModel item = this.tagItem;
        // Mask 3 joins the item bit (1) and the full-refresh bit (2). When neither is set, the
        // derived values keep defaults and no view is touched.
        long itemDirty = dirty & 3L;
        String imageName = null;
        int logoVisibility = 0;
        int selectedVisibility;
        String label;
        if (itemDirty != 0L) {
            boolean selected;
            if (item != null) {
                imageName = item.imageName;
                label = item.label;
                selected = item.selected;
            } else {
                label = null;
                selected = false;
            }

            if (itemDirty != 0L) {
                if (selected) {
                    dirty |= 32L;
                } else {
                    dirty |= 16L;
                }
            }

            // Selected shows the layout (VISIBLE, 0); not selected removes it (GONE, 8). For
            // example, selected false gives 8.
            if (selected) {
                selectedVisibility = 0;
            } else {
                selectedVisibility = 8;
            }

            boolean noImage;
            // Only an empty image name hides the logo. A null name counts as present, so the logo
            // stays visible and loadImage receives null.
            if (imageName != null) {
                noImage = imageName.equals("");
            } else {
                noImage = false;
            }

            if ((dirty & 3L) != 0L) {
                if (noImage) {
                    dirty |= 8L;
                } else {
                    dirty |= 4L;
                }
            }

            if (noImage) {
                logoVisibility = 8;
            }
        } else {
            label = null;
            selectedVisibility = 0;
        }

        if ((dirty & 3L) != 0L) {
            this.logoImage.setVisibility(logoVisibility);
            app.adapters.BindingAdapters.loadImage(
                this.logoImage,
                imageName,
                ImageUtil.ImageType.TAG, ImageUtil.ImageSize.MEDIUM,
                false,
                0
            );
            this.itemLayout.setVisibility(selectedVisibility);
            BindingAdapters.setText(this.labelText, label);
        }
    }

    @Override
    public final boolean m() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void o() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }

        this.t();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * The argument is the value itself, not an id. It is cast to ArticleTagItemViewModel, so any
     * other non-null type throws ClassCastException, and true is returned for every object that
     * passes the cast.
     */
    @Override
    public final boolean y(Object variableId) {
        this.tagItem = (ArticleTagItemViewModel) variableId;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.g(86);
        this.t();
        return true;
    }
}
