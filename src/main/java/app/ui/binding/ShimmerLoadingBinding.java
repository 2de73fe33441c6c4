/*
 * Abstract base for a shimmer-loading article row. It keeps the category text view, a container
 * frame and the ShimmerFrameLayout, plus ArticleHandler and NativeArticleItemModel fields whose
 * setters subclasses implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.d_2;
import androidx.databinding.s_2;

import app.featured.ArticleHandler;
import app.featured.NativeArticleItemModel;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerLoadingBinding extends s_2 {

    public final TextView textView;
    public final FrameLayout container;
    public final ShimmerFrameLayout shimmerLayout;

    public ArticleHandler loadingState;
    public NativeArticleItemModel contentState;

    public abstract void setLoadingState(ArticleHandler loadingState);

    public abstract void setContentState(NativeArticleItemModel contentState);


    /**
     * Views are assigned in argument order, so callers must pass the text view, then the
     * container, then the shimmer layout.
     */
    public ShimmerLoadingBinding(d_2 bindingComponent, View view, TextView textView, FrameLayout container, ShimmerFrameLayout shimmerLayout) {
        super(0, view, bindingComponent);
        this.textView = textView;
        this.container = container;
        this.shimmerLayout = shimmerLayout;
    }

    /** The category label (textView), as the native article row names it. */
    public TextView getCategoryText() {
        return textView;
    }
}
