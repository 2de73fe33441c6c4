/*
 * Abstract binding shared by two layouts that expose the same five slots (divider, header, title,
 * footer and badge) with different view types. Each constructor fills the slots from one layout's
 * views. The ArticleListItem view model is a plain field with a getter and setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.d_2;
import androidx.databinding.s_2;

import app.article.ArticleListItem;

public abstract class InputFieldBinding extends s_2 {
    @Nullable
    public ArticleListItem mViewModel;

    /** With the setter, Kotlin's binding.viewModel reads and writes mViewModel. */
    public ArticleListItem getViewModel() {
        return mViewModel;
    }

    /**
     * Only assigns the field; nothing here triggers a view update.
     */
    public void setViewModel(ArticleListItem viewModel) {
        mViewModel = viewModel;
    }
    /**
     * Typed as View so both constructors can store different view classes; callers cast to reach
     * TextView, EditText or layout methods.
     */
    public final View divider;
    public final View headerView;
    public final TextView titleText;
    public final View footerView;
    public final View badge;

    /**
     * This overload takes the header before the divider, while the other takes the divider first,
     * so argument order must match the chosen overload. It passes 0 to super, against 1 below.
     */
    public InputFieldBinding(d_2 _bindingComponent, View _root, TextView headerView2, View divider2, ImageView badge2, TextView titleText2, TextView footerView2) {
        super(0, _root, _bindingComponent);
        this.headerView = headerView2;
        this.divider = divider2;
        this.badge = badge2;
        this.titleText = titleText2;
        this.footerView = footerView2;
    }

    public InputFieldBinding(d_2 _bindingComponent, View _root, View divider2, ConstraintLayout headerView2, EditText titleText2, ConstraintLayout footerView2, FrameLayout badge2) {
        super(1, _root, _bindingComponent);
        this.divider = divider2;
        this.headerView = headerView2;
        this.titleText = titleText2;
        this.footerView = footerView2;
        this.badge = badge2;
    }
}
