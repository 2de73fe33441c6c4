/*
 * Abstract binding for the news_item layout. It holds final references to the logo, the title and
 * subtitle texts, the containers, the shimmer view and two included bindings, one for the ad
 * container and one for the shimmer buttons. It also has three nullable public variables whose
 * abstract setters a concrete subclass implements. The static inflate method builds the binding
 * from a LayoutInflater.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.d_2;
import androidx.databinding.s_2;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.featured.AssetLoaderFactory;
import app.util.AppHelper;
import dk.zenmero.networking.ArticlelistItem;

public abstract class ArticleListItemBinding extends s_2 {
    public static final int NO_KEY = 0;
    /**
     * The three variables start null and are public, so callers can read them without the setters.
     */
    @Nullable
    public AssetLoaderFactory mArticle;
    @Nullable
    public ArticlelistItem mItem;
    @Nullable
    public AppHelper mFavorite;
    /**
     * Despite its name, this holds the included AdContainerBinding, not the d_2 component handed
     * to the superclass constructor.
     */
    public final AdContainerBinding bindingComponent;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final LinearLayout logoLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final LinearLayoutCompat buttonsLayout;
    @NonNull
    public final ShimmerLoadingBinding includedButtons;
    @NonNull
    public final ShimmerFrameLayout shimmer;

    public ArticleListItemBinding(d_2 _bindingComponent, View _root, AdContainerBinding bindingComponent, ImageView logoImage, LinearLayout logoLayout, TextView titleText, TextView subtitleText, FrameLayout container, LinearLayoutCompat buttonsLayout, ShimmerLoadingBinding includedButtons, ShimmerFrameLayout shimmer) {
        // Each view reference below is assigned once here and, being final, never changes
        // afterwards.
        super(2, _root, _bindingComponent);
        this.bindingComponent = bindingComponent;
        this.logoImage = logoImage;
        this.logoLayout = logoLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.container = container;
        this.buttonsLayout = buttonsLayout;
        this.includedButtons = includedButtons;
        this.shimmer = shimmer;
    }

    public abstract void setItem(@Nullable ArticlelistItem item);

    public abstract void setArticle(@Nullable AssetLoaderFactory article);

    public abstract void setFavorite(@Nullable AppHelper favorite);

    /** Inflates news_item and binds it through the app's binder mapper. */
    public static ArticleListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The generic result is inferred as ArticleListItemBinding, so if news_item yields a
        // binding of another class the call fails with a ClassCastException.
        return androidx.databinding.DataBindingUtil.inflate(inflater, dk.zenmero.R.layout.news_item, root, attachToRoot);
    }
}
