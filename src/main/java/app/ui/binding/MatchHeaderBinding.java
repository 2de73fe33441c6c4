/*
 * Abstract holder for a header row's views (two frames, three TextViews and a divider) and for the
 * ArticleTopListItem that a subclass's setViewModel stores. This base only keeps the views it
 * receives.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.d_2;
import androidx.databinding.s_2;

import app.article.ArticleTopListItem;

public abstract class MatchHeaderBinding extends s_2 {
    public final FrameLayout badgeLayout;
    public final View divider;
    public final FrameLayout container;
    public ArticleTopListItem mViewModel;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView valueText;

    public abstract void setViewModel(ArticleTopListItem articleTopListItem);

    /**
     * Arguments map by position: the first FrameLayout becomes container, the three TextViews
     * become title, subtitle and value, then come the divider and the badge frame.
     */
    public MatchHeaderBinding(d_2 bindingComponent, View view, FrameLayout frameLayout, TextView textView, TextView textView2, TextView textView3, View view2, FrameLayout frameLayout2) {
        super(0, view, bindingComponent);
        this.container = frameLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.valueText = textView3;
        this.divider = view2;
        this.badgeLayout = frameLayout2;
    }
}
