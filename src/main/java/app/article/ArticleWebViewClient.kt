/*
 * Calls onLoaded at most once per client, on the first finished page load that has both a non-null
 * article and a non-null view. The loaded flag makes later finished loads, such as reloads, do
 * nothing.
 */
package app.article

import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import android.webkit.WebViewClient
import dk.zenmero.networking.ArticleResponseDTO

/**
 * The article body's web view client: once the body page has loaded, [onLoaded] gets the article
 * and whether the user is logged in (once, after the current message, so the page holds the body's
 * web view by then).
 */
class ArticleWebViewClient(
    private val article: ArticleResponseDTO?,
    private val onLoaded: Function2<Any?, Any?, Any?>,
    private val loggedIn: Boolean
) : WebViewClient() {
    private var loaded = false

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // A null article or view leaves loaded false, so a later finished load can still call
        // onLoaded.
        if (loaded || article == null || view == null) return
        loaded = true
        // The body's web view is not attached yet (its row is built by onLoaded), so the main
        // looper runs it rather than the view's queue.
        Handler(Looper.getMainLooper()).post { onLoaded.invoke(article, loggedIn) }
    }
}
