/*
 * Keeps the title, subtitle and value TextViews and the divider View of a row, with a
 * CommentViewModel in vm; no setter is declared here, so vm is a plain public field that nothing
 * in this class applies to the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.d_2;
import androidx.databinding.s_2;

import app.article.CommentViewModel;

public abstract class DetailRowBinding extends s_2 {
    public final TextView titleText;
    public final View divider;
    public final TextView subtitleText;
    public final TextView valueText;

    public CommentViewModel vm;

    public DetailRowBinding(d_2 bindingComponent, View root,
            TextView titleText, View divider, TextView subtitleText, TextView valueText) {
        super(0, root, bindingComponent);
        this.titleText = titleText;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }
}
