/*
 * Binds one row of an article's list, with the work chosen by the view type given at construction:
 * 0 is an ad banner, 1 an authors list, 2 a spacer, 3 the top section with a league integration
 * banner, and any other value the web content. Each branch casts the binding and the item to the
 * types its view type implies, so a mismatched non-null pair throws ClassCastException. The two
 * banner branches use the item's isSelected flag so a recycled row does not request its banner
 * again. They pass BannerAdLoader the tags grouped by groupTagsByType, with string keys. Every
 * branch also calls the base bind.
 */
package app.article

import app.ads.BannerAdLoader
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.updateLayoutParams
import androidx.databinding.s_2 as ViewDataBinding
import android.content.Context
import android.content.ContextWrapper
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FrameBinding as ArticleAdvertisingItemBinding
import app.ui.binding.PlaceholderBinding2 as ArticleBufferItemBinding
import app.ui.binding.ArticleTopItemBinding
import app.ui.binding.ContainerBinding3 as ArticleWebContainerItemBinding
import app.article.ArticleAdItem as ArticleAdvertisingListItem
import app.article.WebViewHolder as ArticleWebListItem
import dk.zenmero.common.ads.AdUnitType

class ArticleItemViewHolder(val itemBinding: ViewDataBinding, val viewType: Int) :
    BaseArticleViewHolder(itemBinding) {
    override fun bind(item: ArticleListItem?) {
        val itemViewModel = this.itemBinding
        when (viewType) {

            // Advertising item, the ad is loaded only once per item
            0 -> {
                // The item is marked before loading, so later binds of the same item object, such
                // as after scrolling back, skip the banner request.
                if ((item == null) || !item.isSelected) {
                    if (item != null) {
                        item.isSelected = true
                    }
                    val binding = itemViewModel as ArticleAdvertisingItemBinding
                    val articleAdItem = item as ArticleAdvertisingListItem
                    val layout = binding.frame
                    // activityOf follows ContextWrapper base contexts, so a theme-wrapped view
                    // context still yields its AppCompatActivity.
                    val activity = activityOf(layout.context) as AppCompatActivity
                    BannerAdLoader.loadBanner(
                        articleAdItem.adUnitType,
                        activity,
                        layout,
                        groupTagsByType(this, articleAdItem.ads).mapKeys { it.key.toString() }
                    )
                }
                super.bind(item)
            }

            // Authors item
            1 -> {
                super.bind(item)
                val authorItem = item as ArticleAuthorsItem
                val recycler = itemViewModel.f as RecyclerView
                // The adapter is replaced on every bind, so a recycled row always lists this
                // item's authors.
                recycler.adapter = ArticleAuthorAdapter(authorItem.authors)
            }

            // Buffer item, its height is given in dp
            2 -> {
                val placeholderItem = item as ArticleBufferItem
                val bindingBuffer = itemViewModel as ArticleBufferItemBinding
                bindingBuffer.f.let { container ->
                    val scalingRatio = container.context.resources.displayMetrics.density
                    container.updateLayoutParams<ViewGroup.LayoutParams> {
                        // Converts dp to pixels and truncates, so a height of 30 at density 2.625
                        // gives 78.75, which becomes 78 px.
                        height = (scalingRatio * placeholderItem.height).toInt()
                    }
                }

                super.bind(item)
            }

            // Top item with the league integration ad
            3 -> {
                val topListItem = item as ArticleTopListItem
                val topListBinding = itemViewModel as ArticleTopItemBinding
                topListBinding.setViewModel(topListItem)
                // Unlike the ad row, the view model is set on every bind, and only the banner load
                // is done once per item.
                if (!topListItem.isSelected) {

                    topListItem.isSelected = true
                    val map = groupTagsByType(this, topListItem.tags).mapKeys { it.key.toString() }
                    val layout = topListBinding.adContainer
                    val activity = activityOf(layout.context) as AppCompatActivity
                    BannerAdLoader.loadBanner(
                        AdUnitType.AD_ID_ARTICLE_LEAGUE_INTEGRATION,
                        activity,
                        layout,
                        map
                    )
                }
                super.bind(item)
            }

            // Web item, the shared web view is moved into this container
            else -> {
                val webViewItem = item as ArticleWebListItem
                val webViewBinding = itemViewModel as ArticleWebContainerItemBinding
                webViewBinding.containerView.let { container ->
                    val webView = webViewItem.webView
                    // A View can have only one parent, and addView on a view that still has one
                    // throws IllegalStateException, so it is detached first.
                    if (webView.parent != null) {
                        val parent = webView.parent as ViewGroup
                        parent.removeView(webView)
                    }
                    // One WebView object moves between containers, so only the most recently bound
                    // web row shows it.
                    container.addView(webView)
                }

                super.bind(item)
            }
        }
    }
}

/** The activity a view's context stands for (unwrapping theme wrappers). */
private fun activityOf(context: Context): Context =
    generateSequence(context) { (it as? ContextWrapper)?.baseContext }.firstOrNull { it is AppCompatActivity } ?: context
