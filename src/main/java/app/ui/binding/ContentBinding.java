/*
 * Abstract binding holding the search frame and search bar of its layout plus a nullable
 * MatchesViewModel slot; concrete subclasses supply setContentModel, and the constructor passes 1
 * to super where most siblings pass 0.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import matches.MatchesViewModel;

public abstract class ContentBinding extends androidx.databinding.s_2 {
    public final FrameLayout searchFrame;

    public final LinearLayout searchBar;

    @androidx.annotation.Nullable
    public MatchesViewModel contentModel;

    public ContentBinding(androidx.databinding.d_2 component, View root, FrameLayout frame, LinearLayout layout) {
        super(1, root, component);
        this.searchFrame = frame;
        this.searchBar = layout;
    }

    public abstract void setContentModel(@androidx.annotation.Nullable MatchesViewModel contentModel);
}
