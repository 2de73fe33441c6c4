/*
 * Wraps a WebView as an article list item, passing 1 to ArticleListItem.
 */
package app.article

import android.webkit.WebView

@Suppress("unused")
class WebViewHolder(val webView: WebView) : ArticleListItem(1)
