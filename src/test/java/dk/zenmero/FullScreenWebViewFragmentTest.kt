/*
 * Navigates to the full-screen web page fragment with a URL, waits for its web view to record that
 * URL and checks that the JavaScript interface is registered. It then gives the web view client a
 * hand-built main-frame request to an article-details URL. The request must be taken over by the
 * app, and navigation must land on the article destination with the number from the URL's last
 * path segment as its id.
 */
package dk.zenmero

import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import app.featured.NavToFullscreenWebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.StubServer

/** Job 13: the full-screen web page loads its URL, and an article link in it opens the article screen in the app. */
@RunWith(RobolectricTestRunner::class)
class FullScreenWebViewFragmentTest {
    @Test
    fun articleLinkOpensTheArticleScreen() {
        StubServer.ensureStarted()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = activity.navHost()!!.navController
        // The generated directions object carries the page URL as the navigation argument.
        nav.navigate(NavToFullscreenWebViewFragment("https://sport.example/artikler"))
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.navHost()!!.childFragmentManager.fragments.filterIsInstance<FullScreenWebViewFragment>().single()
        val webView = page.binding.webview
        // Robolectric's shadow web view records loaded URLs without fetching them; this waits
        // until one has been recorded.
        waitFor { shadowOf(webView).getLastLoadedUrl() != null }
        // Only the path is compared, so the host and any query parameters the fragment adds do not
        // matter.
        assertEquals("/artikler", Uri.parse(shadowOf(webView).getLastLoadedUrl()).path)
        assertEquals(true, shadowOf(webView).getJavascriptInterface("ucMobileSdk") != null)

        // A GET in the main frame with a gesture and no redirect, as a tapped link produces.
        val link = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://sport.example/artikeldetaljer/502")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // True means the client handles the link itself and the web view does not load it.
        assertEquals(true, webView.webViewClient.shouldOverrideUrlLoading(webView, link))
        shadowOf(Looper.getMainLooper()).idle()
        // The 502 from the URL's path must arrive as the int argument "id" of the article
        // destination.
        assertEquals(R.id.articleFragment to 502, nav.currentDestination!!.id to nav.currentBackStackEntry!!.arguments!!.getInt("id"))
    }
}
