/*
 * Abstract binding that stores four placeholder views (comments, created, feature name and image)
 * passed in by subclasses such as FeaturePlaceholderBinding. It also offers a static inflate for
 * the news_item_placeholder layout.
 */
package app.ui.binding;

import android.view.View;

public abstract class PlaceholderBinding3 extends androidx.databinding.s_2 {

    public final View commentsPlaceholder;
    public final View createdPlaceholder;
    public final View featureNamePlaceholder;
    public final View imagePlaceholder;

    /**
     * The four views arrive in the order comments, created, feature name, image. They are all
     * plain View, so putting them in the wrong order still compiles.
     */
    public PlaceholderBinding3(androidx.databinding.d_2 _bindingComponent, View root_, View commentsPlaceholder,
                               View createdPlaceholder, View featureNamePlaceholder, View imagePlaceholder) {
        super(0, root_, _bindingComponent);
        this.commentsPlaceholder = commentsPlaceholder;
        this.createdPlaceholder = createdPlaceholder;
        this.featureNamePlaceholder = featureNamePlaceholder;
        this.imagePlaceholder = imagePlaceholder;
    }

    /** Inflates news_item_placeholder and binds it through the app's binder mapper. */
    public static PlaceholderBinding3 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, dk.zenmero.R.layout.news_item_placeholder, root, attachToRoot);
    }
}
