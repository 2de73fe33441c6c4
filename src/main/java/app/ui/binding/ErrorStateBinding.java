/*
 * Holds the title and subtitle TextViews of an error state and the FrameLayout between them, with
 * a ContentItem field that concrete subclasses fill through setItem; NO_INCLUDE_ID, which is 0, is
 * passed as the first s_2 constructor argument.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.d_2;
import androidx.databinding.s_2;

import app.featured.ContentItem;

public abstract class ErrorStateBinding extends s_2 {
    public static final int NO_INCLUDE_ID = 0;

    public final TextView title;
    public final FrameLayout container;
    public final TextView subtitle;

    public ContentItem item;

    public ErrorStateBinding(d_2 component, View view, TextView title,
            FrameLayout container, TextView subtitle) {
        super(NO_INCLUDE_ID, view, component);

        this.title = title;
        this.container = container;
        this.subtitle = subtitle;
    }

    public abstract void setItem(ContentItem item);
}
