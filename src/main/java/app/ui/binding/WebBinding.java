/*
 * Holds the three views of a full-screen web page layout: a button, the enclosing ConstraintLayout
 * and a WebView. They are final fields set once by the constructor, which passes the root and the
 * binding component on to s_2.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.d_2;
import androidx.databinding.s_2;

public abstract class WebBinding extends s_2 {
    public static final int bindingVersion;
    public final AppCompatButton button;
    public final ConstraintLayout layout;
    public final WebView webView;

    static {
        bindingVersion = 0;
    }

    public WebBinding(d_2 bindingComponent, View root, AppCompatButton appCompatButton, ConstraintLayout constraintLayout, WebView webView) {
        super(0, root, bindingComponent);
        this.button = appCompatButton;
        this.layout = constraintLayout;
        this.webView = webView;
    }

    /** The full-screen web page's name for its web view. */
    public WebView getWebview() {
        return webView;
    }
}
