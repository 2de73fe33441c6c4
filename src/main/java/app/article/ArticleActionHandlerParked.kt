package app.article

import android.content.pm.ApplicationInfo
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui2.ContentWebViewClient
import app.ui2.CoroutineScopes
import app.media.DateUtils2
import dk.zenmero.R
import dk.zenmero.article.ArticleFragment
import dk.zenmero.networking.Video
import kotlinx.coroutines.launch

/**
 * ArticleActionHandler kind 0's video player with consent, cut unchanged: the embed page's script
 * injection (injectScriptLink, app/article/WebViewScriptInjector.kt) waits on the consent manager
 * (consent.ConsentManager.loadUserSessionData). It moves back into kind 0 once that builds.
 */
object ArticleActionHandlerParked {
    fun playVideo(well: ArticlePagerItemFragment, videoResponse: Video?) {
                        well.binding?.loadingContainer?.visibility = View.GONE
                        well.applyBackgroundColor(R.color.black)
                        val userLayoutParams =
                            well.binding?.bottomContainer?.layoutParams as ConstraintLayout.LayoutParams
                        // Gives the player area a fixed height of 240dp, converted to pixels for
                        // the current screen density.
                        userLayoutParams.height = DateUtils2.dpToPx(240)
                        well.binding?.bottomContainer?.layoutParams = userLayoutParams
                        val webView = well.binding?.webView
                        if (webView != null) {
                            webView.settings.javaScriptEnabled = true
                            webView.settings.domStorageEnabled = true
                            webView.settings.javaScriptCanOpenWindowsAutomatically = true
                            // Lets the embedded player start playback without a user tap.
                            webView.settings.mediaPlaybackRequiresUserGesture = false

                            val activity = well.requireActivity()
                            // Fullscreen video is hosted in the parent ArticleFragment's content
                            // layout, so this page must be a child of ArticleFragment.
                            val articleFragment =
                                well.requireParentFragment() as ArticleFragment
                            val contentLayout: ConstraintLayout? =
                                articleFragment.binding?.contentLayout
                            if (contentLayout != null) {
                                val chromeClient = VideoChromeClient(
                                    activity,
                                    contentLayout
                                )
                                webView.webChromeClient = chromeClient

                                val webViewClient = ContentWebViewClient(well, 1)
                                webView.webViewClient = webViewClient
                                val embedUrl = videoResponse?.embed_url
                                if (embedUrl != null) {
                                    // Remote WebView inspection is switched on only when the app
                                    // is built as debuggable.
                                    WebView.setWebContentsDebuggingEnabled(
                                        (activity.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
                                    )

                                    well.binding?.playerContainer?.setOnTouchListener(
                                        TouchForwardListener(
                                            well,
                                            0
                                        )
                                    )
                                    val videoType = videoResponse?.parameters?.type
                                    val isJwPlayer = videoType == "jw"

                                    // JW embeds carry a placeholder that is replaced with the
                                    // article content id, and they get the app flag appended.
                                    if (videoType == "jw") {
                                        // JW player embeds need the article's content id and an app flag
                                        val finalUrl = embedUrl.replace(
                                            "__CONTENT_ID__",
                                            well.articleViewModel?.article?.content?.id.toString()
                                        ) + "&isApp=1"
                                        // Injection runs on the main scope because WebView must be
                                        // used from the UI thread.
                                        CoroutineScopes.mainScope.launch {
                                            well.injectScriptLink(webView, isJwPlayer, finalUrl)
                                        }
                                    } else {
                                        CoroutineScopes.mainScope.launch {
                                            well.injectScriptLink(webView, isJwPlayer, embedUrl)
                                        }
                                    }
                                }
                            }
                        }
    }
}
