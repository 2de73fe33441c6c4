/*
 * Abstract binding for the favorite_item layout. It holds the progress bar and its container, the
 * button container and two favourite icons, plus a nullable FavoriteViewModel. getBackground and
 * getCircle expose the two icons under the names the tile code uses, and inflate builds the
 * binding from a LayoutInflater.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.d_2;
import androidx.databinding.s_2;

import dk.zenmero.R;
import dk.zenmero.favorites.FavoriteViewModel;

public abstract class FavoriteButtonBinding extends s_2 {
    public static final int NO_KEY = 0;
    @Nullable
    public FavoriteViewModel mViewModel;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final FrameLayout progressContainer;
    @NonNull
    public final ImageView favoriteIcon;
    @NonNull
    public final FrameLayout buttonContainer;
    @NonNull
    public final ImageView favoriteIconActive;

    public FavoriteButtonBinding(d_2 _bindingComponent, View _root, ProgressBar progress2, FrameLayout progressContainer2, ImageView favoriteIcon2, FrameLayout buttonContainer2, ImageView favoriteIconActive2) {
        // Views are stored in argument order, so passing the two icons swapped would swap what
        // getBackground and getCircle return, since both are ImageViews.
        super(2, _root, _bindingComponent);
        this.progress = progress2;
        this.progressContainer = progressContainer2;
        this.favoriteIcon = favoriteIcon2;
        this.buttonContainer = buttonContainer2;
        this.favoriteIconActive = favoriteIconActive2;
    }

    public abstract void setViewModel(@Nullable FavoriteViewModel viewModel);

    /** With the setter, Kotlin's binding.viewModel = ... reaches setViewModel. */
    @Nullable
    public FavoriteViewModel getViewModel() {
        return mViewModel;
    }

    /** The tile's background image. */
    public ImageView getBackground() {
        return favoriteIconActive;
    }

    /** The tile's round image: the favourite's logo, a placeholder or the add sign. */
    public ImageView getCircle() {
        return favoriteIcon;
    }

    public static FavoriteButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The result type is inferred from the declared return, so favorite_item must produce a
        // FavoriteButtonBinding or the call throws ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.favorite_item, root, attachToRoot);
    }
}
