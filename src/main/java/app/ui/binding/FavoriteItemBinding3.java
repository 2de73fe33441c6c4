/*
 * Abstract base for a favorite item with an image and a frame container. The bound Favorite lives
 * in mFavorite, which getFavorite returns as stored and which is null until assigned. Assigning it
 * is left to a subclass's setFavorite.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import dk.zenmero.favorites.Favorite;

public abstract class FavoriteItemBinding3 extends androidx.databinding.s_2 {
    public static final int BINDING_COUNT = 0;
    public final FrameLayout container;
    public Favorite mFavorite;
    public final ImageView imageView;

    public FavoriteItemBinding3(androidx.databinding.d_2 bindingComponent, View view, ImageView imageView, FrameLayout frameLayout) {
        super(0, view, bindingComponent);
        this.imageView = imageView;
        this.container = frameLayout;
    }

    public abstract void setFavorite(Favorite favorite);

    public Favorite getFavorite() {
        return mFavorite;
    }
}
