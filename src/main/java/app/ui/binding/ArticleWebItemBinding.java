/*
 * Exposes the article's WebView and binds no variables: setting a variable returns false, and
 * executing bindings only clears the dirty flags that o() sets to 1.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;

import dk.zenmero.R;

/** The article body's web view (article_web_item): the layout is the web view alone. */
public class ArticleWebItemBinding extends androidx.databinding.s_2 {
    public final WebView webView;
    /**
     * Defaults to 0, so nothing is pending until o() runs.
     */
    public long dirtyFlags;

    public ArticleWebItemBinding(androidx.databinding.d_2 bindingComponent, View root, WebView webView) {
        super(0, root, bindingComponent);
        this.webView = webView;
    }

    /**
     * Inflates article_web_item through DataBindingUtil into its generated binding, optionally
     * attaching it to root.
     */
    public static ArticleWebItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.article_web_item, root, attachToRoot);
    }

    @Override
    public void h() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean m() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void o() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        t();
    }

    /**
     * Field changes never mark this binding dirty.
     */
    @Override
    public boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public boolean y(Object variable) {
        return false;
    }
}
