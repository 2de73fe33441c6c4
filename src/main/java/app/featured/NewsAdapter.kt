/*
 * Binds a paged list of article items into rows that all use one layout. The view type of a
 * position decides what else the row hosts: a banner ad at positions 0, 4, 12 and 20 (types 2 to
 * 5), or native article buttons at position 5 (type 6). Each bind sets the first-row margin, binds
 * the item and the native content, then hands the type to loadAd. loadAd requests a banner only
 * when the container has none yet or the item's updateAd flag is set. markAdsForUpdate raises that
 * flag on ad rows and rebinds them, and the bind clears it again.
 */
package app.featured

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.paging.PagedListAdapter

import app.ads.BannerAdLoader
import app.ui.binding.ArticleListItemBinding
import nativeads.NativeArticleStore

import com.google.android.gms.ads.admanager.AdManagerAdView

import dk.zenmero.common.ads.AdUnitType
import dk.zenmero.networking.ArticlelistItem

internal open class NewsAdapter(
        var firstItemTopMargin: Int,
        private val clickListener: AssetLoaderFactory,
        private val adListener: ArticleHandler? = null,
        private val screenName: String? = null
) : PagedListAdapter<Any, NewsViewHolder>(DIFF_CALLBACK) {

    /**
     * Stable ids come from the article id; a row without one gets a negative id derived from its position.
     */
    init {
        setHasStableIds(true)
    }

    private val defaultViewType = 1
    /**
     * Subclasses may move three ad slots; the fourth stays at 20.
     */
    open val firstAdPosition = 0
    open val secondAdPosition = 4
    open val thirdAdPosition = 12
    private val fourthAdPosition = 20

    /** The article in this position should be native */
    private val nativeArticlePosition = 5

    /**
     * Example: an item whose article id is 42 gets 42, while a row at position 3 with no item or
     * article gets -4, and position 0 gets -1, so a missing id never becomes 0.
     */
    final override fun getItemId(position: Int): Long {
        val item = getItem(position) as ArticlelistItem?
        return (item?.article?.id ?: -(position + 1)).toLong()
    }

    /**
     * The first matching branch wins, so an overridden ad position that equals another slot takes
     * the earlier type. With the defaults, 0→2, 4→3, 5→6, 12→4, 20→5 and 7→1. Type 6 is returned
     * whether or not a native article exists.
     */
    final override fun getItemViewType(position: Int) = when {
        position == firstAdPosition -> 2
        position == secondAdPosition -> 3
        position == thirdAdPosition -> 4
        position == fourthAdPosition -> 5
        position == nativeArticlePosition -> 6 // only used if a native article is available
        else -> defaultViewType
    }

    final override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        holder.run {
            // top margin for the first item
            (itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Every bind rewrites the margin, so a recycled view that was once row 0 loses the
                // offset elsewhere.
                topMargin = if (position == 0 && firstItemTopMargin != 0) firstItemTopMargin else {
                    0
                }
                itemView.layoutParams = this
            }

            val item = this@NewsAdapter.getItem(position) as ArticlelistItem?
            val cl = clickListener
            with(binding) {
                setArticle(cl)
                holder.bind(item)
                val viewType = getItemViewType(position)
                val buttonsView = buttonsLayout
                val nativeBinding = includedButtons
                // only if a native article is available
                if (viewType == 6 && NativeArticleStore.article != null) {
                    buttonsView.visibility = View.VISIBLE
                    nativeBinding.setLoadingState(adListener)
                    val articleModel: NativeArticleItemModel = NativeArticleStore.article as NativeArticleItemModel
                    nativeBinding.setContentState(articleModel)
                } else {
                    // no native article available
                    nativeBinding.contentState = NativeArticleItemModel()
                    buttonsView.visibility = View.GONE
                }
                // updateAd is null for an unloaded row, which loadAd treats like false; clearing
                // it afterwards lets later binds reuse the banner already in the container.
                loadAd(getItemViewType(position), bindingComponent.adContainer, this@run, item?.updateAd)
                item?.updateAd = false
            }
        }
    }

    /**
     * Only types 2 to 5 get a banner: 2 uses AD_ID_NEWS_ADUNIT_1, 3 AD_ID_NEWS_BREAKER, 4
     * AD_ID_NEWS_ADUNIT_2 and 5 AD_ID_NEWS_ADUNIT_3. Before a new load, the children of any
     * AdManagerAdView in the container are removed. The container's context must be an
     * AppCompatActivity or the cast throws.
     */
    open fun loadAd(adPosition: Int, target: FrameLayout, vh: NewsViewHolder, update: Boolean?) {
        if (adPosition == 2 || adPosition == 3 || adPosition == 4 || adPosition == 5) {
            if (!BannerAdLoader.hasAdView(target) || update == true) {
                for (v in target.children) {
                    if (v is AdManagerAdView) {
                        v.removeAllViews()
                    }
                }
                when (adPosition) {
                    2 -> {
                        BannerAdLoader.loadBanner(
                            AdUnitType.AD_ID_NEWS_ADUNIT_1,
                            target.context as AppCompatActivity,
                            target
                        )
                        vh.setIsRecyclable(true)
                    }
                    3 -> {
                        BannerAdLoader.loadBanner(
                            AdUnitType.AD_ID_NEWS_BREAKER,
                            target.context as AppCompatActivity,
                            target
                        )
                        vh.setIsRecyclable(true)
                    }
                    4 -> {
                        BannerAdLoader.loadBanner(
                            AdUnitType.AD_ID_NEWS_ADUNIT_2,
                            target.context as AppCompatActivity,
                            target
                        )
                        vh.setIsRecyclable(true)
                    }
                    5 -> {
                        BannerAdLoader.loadBanner(
                            AdUnitType.AD_ID_NEWS_ADUNIT_3,
                            target.context as AppCompatActivity,
                            target
                        )
                        vh.setIsRecyclable(true)
                    }
                    else -> vh.setIsRecyclable(true)
                }
            }
        }
    }

    open fun markAdsForUpdate() {
        for (i in 0 until itemCount) {
            if (getItemViewType(i) == 2 || getItemViewType(i) == 3 || getItemViewType(i) == 4 || getItemViewType(i) == 5 ) {
                val item = getItem(i) as ArticlelistItem?
                if (item?.updateAd == false) {
                    item.updateAd = true
                    notifyItemChanged(i)
                }
            }
        }
    }

    /**
     * viewType is unused: every row inflates the same layout, and onBindViewHolder switches ads
     * and native content on.
     */
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = NewsViewHolder(
            ArticleListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            screenName
        )

    companion object {
        private val DIFF_CALLBACK = NewsDiffCallback(0)
    }
}
