/*
 * Intercepts a WebView's link loads and page events for its hosting fragment, with the behaviour
 * fixed by mode. Mode 0 serves a FullScreenWebViewFragment and turns article and match links into
 * in-app navigation. Any other mode serves an ArticlePagerItemFragment, and mode 1 also shows its
 * layout and mutes media. The host is cast to the type its mode expects, so a mismatched host
 * throws ClassCastException.
 */
package app.ui2

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import app.article.ArticlePagerItemFragment
import navigation.NavigationHelper
import dk.zenmero.FullScreenWebViewFragment

class ContentWebViewClient(
    private val host: Fragment,
    private val mode: Int
) : WebViewClient() {

    // ---------------------------- FULL SCREEN ----------------------------
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean = when (mode) {
        0 -> handleFullScreenOverride(request)
        else -> handleVideoDetailOverride(request)
    }

    /**
     * A null request returns false so the WebView handles it. Every other link returns true, so in
     * this mode the WebView never loads a link itself.
     */
    private fun handleFullScreenOverride(request: WebResourceRequest?): Boolean {
        if (request == null) return false

        val fragment = host as FullScreenWebViewFragment
        // Forces the lazily created view model to be initialised
        fragment.webViewModel

        val url = request.url
        val nav = NavigationHelper.findNavController(fragment)

        // The path segments pick the target: /artikeldetaljer/42 gives [artikeldetaljer, 42] and
        // navigates to article 42. A missing or non-numeric id becomes -1.
        if (url.pathSegments.getOrNull(0) == "artikeldetaljer") {
            val id = url.pathSegments.getOrNull(1)?.toIntOrNull() ?: -1
           val nav_data = NavToArticleFragment(id, "", "www.external.example")
            nav.navigate(nav_data)
        } else if (url.pathSegments.getOrNull(0) == "kampdetaljer") {
            val id = url.pathSegments.getOrNull(1)?.toIntOrNull() ?: -1
            val nav_data = NavToMatchDetailsFragment(id, null)
            nav.navigate(nav_data )
        } else {
            // Any other link goes to an outside app. If the fragment is detached, context is null
            // and nothing starts.
            val intent = Intent(Intent.ACTION_VIEW, url)
            fragment.context?.startActivity(intent)
        }

        return true
    }

    // ---------------------------- VIDEO DETAIL ----------------------------
    private fun handleVideoDetailOverride(request: WebResourceRequest?): Boolean {
        // Returning false lets the player page load inside the WebView. Every other URL is opened
        // outside the app and the in-place load is cancelled.
        return if (request?.url.toString().contains("https://player.example/v.ihtml/player.html")) {
            false
        } else {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(request?.url.toString()))
            val fragment = host as ArticlePagerItemFragment
            fragment.startActivity(intent)
            true
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        when (mode) {
            1 -> {
                super.onPageFinished(view, url)
                val fragment = host as ArticlePagerItemFragment
                fragment.binding?.rootLayout?.visibility = View.VISIBLE
            }
            else -> super.onPageFinished(view, url)
        }
    }

    override fun onLoadResource(view: WebView?, url: String?) {
        when (mode) {
            1 -> {
                super.onLoadResource(view, url)
                if (url?.contains("mp4") == true) {
                    val fragment = host as ArticlePagerItemFragment
                    // isActive makes the mute script run once per fragment. It is set right after
                    // the first mp4 resource, so later ones skip the script.
                    if (!fragment.isActive) {
                        view?.loadUrl("javascript:(function f() {var videos = document.querySelectorAll('video'),audios = document.querySelectorAll('audio');[].forEach.call(videos, function(video) { video.muted = true; });[].forEach.call(audios, function(audio) { audio.muted = true; }); } )()")
                        fragment.isActive = true
                    }
                }
            }
            else -> super.onLoadResource(view, url)
        }
    }
}
