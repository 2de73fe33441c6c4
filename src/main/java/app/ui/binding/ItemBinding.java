/*
 * Abstract binding holding an ArticleCommentsViewModel that subclasses apply in setItemModel; it
 * forwards localFieldCount and component to super as given.
 */
package app.ui.binding;

import android.view.View;

import app.article.ArticleCommentsViewModel;

public abstract class ItemBinding extends androidx.databinding.s_2 {
    public ArticleCommentsViewModel itemModel;

    public abstract void setItemModel(ArticleCommentsViewModel itemModel);

    public ItemBinding(int localFieldCount, View root, Object component) {
        super(localFieldCount, root, component);
    }
}
