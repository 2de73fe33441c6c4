/*
 * Abstract binding for a layout with one extra content view, plus an ArticleListItem viewModel
 * field that subclasses fill in.
 */
package app.ui.binding;

import android.view.View;

import app.article.ArticleListItem;

public abstract class ItemViewBinding extends androidx.databinding.s_2 {

    public final View contentView;
    public ArticleListItem viewModel;

    public ItemViewBinding(androidx.databinding.d_2 bindingComponent, View view, View view2) {
        super(1, view, bindingComponent);
        this.contentView = view2;
    }
}
