/*
 * Optionally exposes the user's session data to page scripts as ucMobileSdk, then loads the url
 * into the host fragment's bound web view, if any.
 */
package app.article

import android.webkit.WebView
import app.consent4.ConsentViewModel as ConsentManager
import app.ui2.UserSessionBridge

suspend fun injectWebViewScript(injectScript: Boolean, webView: WebView, host: ArticlePagerItemFragment, url: String) {
    if (injectScript) {
        val userData = ConsentManager.loadUserSessionData()
        webView.addJavascriptInterface(
            UserSessionBridge(userData),
            "ucMobileSdk"
        )
    }
    host.binding?.webView?.loadUrl(url)
}
