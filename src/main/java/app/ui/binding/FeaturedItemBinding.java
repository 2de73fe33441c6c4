/*
 * Binds a featured favorite card. setFavorite stores the Favorite and marks bit 0, o marks bit 1,
 * and h then loads the favorite's image into imageView at MEDIUM size and writes its name into
 * nameText. s_2.q fills four slots, and the image frame is registered by id at slot 3.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.s_2;

import app.adapters.BindingAdapters;
import dk.zenmero.R;
import dk.zenmero.common.utils.ImageUtil;
import dk.zenmero.favorites.Favorite;

public final class FeaturedItemBinding extends FavoriteItemBinding3 {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * The constructor's call to o replaces this with 2 before any pass.
     */
    public long dirtyFlags = -1L;
    public final TextView nameText;

    static {
        // image_fl goes into slot 3, which the constructor passes on as the FrameLayout.
        VIEWS_WITH_IDS.put(R.id.image_fl, 3);
    }

    public FeaturedItemBinding(View root) {
        this(root, s_2.q(root, 4, null, VIEWS_WITH_IDS));
    }

    private FeaturedItemBinding(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[1], (FrameLayout) bindings[3]);
        imageView.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        nameText = (TextView) bindings[2];
        nameText.setTag(null);
        x(root);
        o();
    }

    @Override
    public final void setFavorite(Favorite favorite) {
        this.mFavorite = favorite;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        g(45);
        t();
    }

    @Override
    public final void h() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        Favorite item = mFavorite;
        long favoriteFlags = flags & 3L;
        String favoriteGetName;
        String favoriteGetImageName;
        // A null favorite still reaches the adapters, with both the name and the image name null,
        // so the adapters run with null values instead of being skipped.
        if (favoriteFlags != 0L && item != null) {
            favoriteGetName = item.getName();
            favoriteGetImageName = item.getImageName();
        } else {
            favoriteGetName = null;
            favoriteGetImageName = null;
        }
        // Mask 3 covers bit 0 (setFavorite) and bit 1 (o); either bit re-runs both adapters, as
        // with flags 1 right after setFavorite.
        if (favoriteFlags != 0L) {
            BindingAdapters.loadImage(imageView, favoriteGetImageName, ImageUtil.ImageType.TAG,
                    ImageUtil.ImageSize.MEDIUM, false, 0);
            BindingAdapters.setTextValue(nameText, favoriteGetName);
        }
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            // Only this binding's own flags count, since it has no included bindings to ask.
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void o() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        t();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean y(Object variable) {
        return false;
    }
}
