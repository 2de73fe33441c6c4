/*
 * Sets up the full-screen web view: it loads the user session data, exposes it to page scripts,
 * then loads the page named by the fragment's arguments.
 */
package app.ui2

import android.webkit.WebView
import app.consent4.ConsentViewModel as ConsentCoordinator
import dk.zenmero.FullScreenWebViewFragment
import dk.zenmero.networking.ServerUrls

class WebViewScriptInjector(
    private val view: WebView,
    private val fragment: FullScreenWebViewFragment
) {
    suspend fun inject() {
        val userSession = ConsentCoordinator.loadUserSessionData()

        val jsBridge = UserSessionBridge(userSession)
        // Added before loadUrl because a JavaScript interface becomes visible only to pages loaded
        // after it is registered.
        view.addJavascriptInterface(jsBridge, "ucMobileSdk")

        val url = fragment.args.webviewUrl
        view.loadUrl(ServerUrls.of(url))
    }

    private val FullScreenWebViewFragment.args
        get() = fullScreenViewModel
}
