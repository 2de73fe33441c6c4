/*
 * Binds one article list row. The setters record which input changed as bits in dirtyFlags and
 * request a rebind. executeBindings later takes the flags under a lock and pushes the item's data
 * onto the views. The inflated view array os feeds the superclass views first, and init then reads
 * the row's own views from the same array, so every index must agree with the include and id
 * tables in the companion. Included layouts are registered as contained bindings, and their
 * pending state and invalidation are chained through this binding. A row click goes through
 * ClickListener to onClick, which hands the current item to the article's onItemClick.
 */
package app.ui.binding

import android.text.format.DateUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding.IncludedLayouts
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.adapters.BindingAdapters
import app.ui.binding.handlers.ClickHandler
import app.ui.binding.handlers.ClickListener
import app.featured.AssetLoaderFactory
import app.media.LocaleHolder as AppLocale
import app.media.DateUtils2
import app.ui.binding.PlaceholderBinding3 as NewsPlaceholderBinding
import app.util.AppHelper
import com.facebook.shimmer.ShimmerFrameLayout
import dk.zenmero.R
import dk.zenmero.common.utils.ImageUtil
import dk.zenmero.networking.ArticlelistItem
import dk.zenmero.networking.Video
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * The superclass receives slots 5, 6, 7, 10, 11, 12, 14, 17 and 18 of the view array; init reads
 * the remaining slots 0 to 4, 8, 9, 13, 15 and 16.
 */
class ArticleItemBinding2 private constructor(view: View, os: Array<Any?>) :
    ArticleListItemBinding(
        null,
        view,
        os[12] as AdContainerBinding,
        os[18] as ImageView,
        os[7] as LinearLayout,
        os[6] as TextView,
        os[5] as TextView,
        os[17] as FrameLayout,
        os[10] as LinearLayoutCompat,
        os[14] as ShimmerLoadingBinding,
        os[11] as ShimmerFrameLayout
    ),
    ClickHandler {

    val adContainer: FrameLayout

    val articleDivider: ListDividerBinding

    val placeholder: NewsPlaceholderBinding

    val itemLayout: ConstraintLayout

    val listDivider: ListDividerBinding

    val image: ImageView

    val shareIcon: ImageView

    val repliesText: TextView

    val nameText: TextView

    val callback: ClickListener

    /**
     * Bit meanings: 1 is the ad binding, 2 the shimmer binding, 4 the favorite, 8 the item, 16 the
     * article and 32 a full invalidation. The initial -1 is replaced by 32 when init calls
     * invalidateAll.
     */
    var dirtyFlags: Long = -1L

    /**
     * Only marks bit 8 and schedules a rebind; the views change later, in executeBindings, under
     * masks 0x2c and 0x28.
     */
    override fun setItem(item: ArticlelistItem?) {
        this.mItem = item
        synchronized(this) {
            dirtyFlags = dirtyFlags or 8L
        }
        notifyPropertyChanged(2)
        requestRebind()
    }

    /**
     * No mask in executeBindings includes bit 16, so a new article redraws nothing; it only
     * changes the target that onClick calls.
     */
    override fun setArticle(article: AssetLoaderFactory?) {
        this.mArticle = article
        synchronized(this) {
            dirtyFlags = dirtyFlags or 16L
        }
        notifyPropertyChanged(7)
        requestRebind()
    }

    /**
     * Bit 4 belongs to mask 0x2c only, so a new favorite recomputes and rewrites the time text and
     * leaves the other views alone.
     */
    override fun setFavorite(favorite: AppHelper?) {
        this.mFavorite = favorite
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4L
        }
        notifyPropertyChanged(48)
        requestRebind()
    }

    /**
     * Fields are read at click time, so a recycled row reports the item bound at that moment. With
     * no article set, the click does nothing.
     */
    override fun onClick(i: Int, view: View) {
        val item1 = mItem
        val article1 = mArticle
        article1?.onItemClick(item1)
    }

    /**
     * Flags are copied and cleared inside the lock, so a setter running during this pass marks a
     * fresh pass instead of being lost. Mask 0x2c (favorite, item, full invalidation) guards the
     * time text; mask 0x28 (item, full invalidation) guards everything else.
     */
    override fun executeBindings() {
        var dirtyFlags1 = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }
        val currentFavorite = mFavorite
        val currentItem = mItem
        var video: Video? = null
        var timeText: String? = null
        var name: String? = null
        var contentId = 0
        var itemLayoutVisibility = 0
        var shimmerVisibility = 0
        var isRepliesNull = false
        var repliesCount: String? = null
        var featureName: String? = null
        var isFeatureNameNull = false
        var videoVisibility = 0
        var imageName: String? = null
        if ((dirtyFlags1 and 0x2cL) != 0L) {
            val content = currentItem?.content
            val publishedAt = content?.publishedAt
            // Without a favorite the title receives null; with a favorite but no publish date it
            // receives an empty string.
            timeText = if (currentFavorite != null) {
                if (publishedAt == null) {
                    ""
                } else {
                    // Today: time only; older than a year: date with year; otherwise date and time
                    val date = DateUtils2.parseDate(publishedAt)
                    val now = Calendar.getInstance().time
                    // Whole days are truncated. For example, 400 days ago gives 400 > 365 and the
                    // format with the year, while exactly 365 days falls through to the
                    // date-and-time format.
                    val days = TimeUnit.MILLISECONDS.toDays(now.time - date.time)
                    if (DateUtils.isToday(date.time)) {
                        DateUtils2.formatTime(date)
                    } else if (days > 365L) {
                        val formatted = SimpleDateFormat("d. MMM yyyy", AppLocale.locale).format(date)
                        // The text is lowercased and its last period is removed. When the month
                        // abbreviation ends in a period, that period is the last one, so "3. jan.
                        // 2020" becomes "3. jan 2020".
                        val builder = StringBuilder(formatted.lowercase())
                        builder.deleteCharAt(builder.lastIndexOf("."))
                        builder.toString()
                    } else {
                        val formatted = SimpleDateFormat("d. MMM - HH:mm", AppLocale.locale).format(date)
                        val builder = StringBuilder(formatted.lowercase())
                        builder.deleteCharAt(builder.lastIndexOf("."))
                        builder.toString()
                    }
                }
            } else {
                null
            }
            if ((dirtyFlags1 and 0x28L) != 0L) {
                val id = content?.id
                name = content?.name
                // A missing id binds as 0 for all three transition names.
                contentId = id ?: 0
            }
            if ((dirtyFlags1 and 0x28L) != 0L) {
                val isNull = currentItem == null
                dirtyFlags1 = dirtyFlags1 or (if (isNull) 33280L else 16640L)
                val replies = currentItem?.replies
                val article1 = currentItem?.article
                // 4 is INVISIBLE and 8 is GONE. Without an item, the row layout keeps its space
                // but is hidden while the shimmer shows; with an item, the shimmer leaves the
                // layout.
                itemLayoutVisibility = if (isNull) 4 else 0
                shimmerVisibility = if (isNull) 0 else 8
                isRepliesNull = replies == null
                dirtyFlags1 = dirtyFlags1 or (if (isRepliesNull) 131072L else 65536L)
                repliesCount = replies?.replies
                // Video, image name and feature name stay null when the item has no article.
                if (article1 != null) {
                    video = article1.video
                    imageName = article1.imageName
                    featureName = article1.featureName
                }
                val hasVideo = video != null
                isFeatureNameNull = featureName == null
                dirtyFlags1 = dirtyFlags1 or (if (hasVideo) 128L else 64L)
                dirtyFlags1 = dirtyFlags1 or (if (isFeatureNameNull) 0x800L else 0x400L)
                // The view held in shareIcon is shown only when the article carries a video.
                videoVisibility = if (hasVideo) 0 else 8
            }
        }
        // Only the exact string "0" counts as zero replies.
        val isReplyZero =
            if ((dirtyFlags1 and 0x10000L) != 0L && repliesCount != null) repliesCount == "0" else false
        // A feature name that is present but empty ends up with the same result as a missing one:
        // the subtitle is removed from layout.
        var isEmpty =
            if ((dirtyFlags1 and 0x400L) != 0L && featureName != null) featureName.isEmpty() else false
        var repliesVisibility = 0
        var featureNameVisibility = 0
        if ((dirtyFlags1 and 0x28L) != 0L) {
            if (isFeatureNameNull) {
                isEmpty = true
            }
            // Replies are hidden when missing or zero
            var hideReplies = true
            // Replies are hidden whenever the count is null; otherwise they are hidden only when
            // it equals "0".
            if (!isRepliesNull) {
                hideReplies = isReplyZero
            }
            dirtyFlags1 = dirtyFlags1 or (if (isEmpty) 8192L else 4096L)
            dirtyFlags1 = dirtyFlags1 or (if (hideReplies) 524288L else 262144L)
            featureNameVisibility = if (isEmpty) 8 else 0
            repliesVisibility = if (hideReplies) 4 else 0
        }
        if ((dirtyFlags1 and 0x28L) != 0L) {
            // The replies visibility goes on logoLayout, not on repliesText. With value 4 the
            // whole container hides but keeps its space.
            logoLayout.visibility = repliesVisibility
            BindingAdapters.setText(subtitleText, featureName)
            subtitleText.visibility = featureNameVisibility
            itemLayout.visibility = itemLayoutVisibility
            // The image, shareIcon and nameText all get transition names built from the same
            // content id.
            BindingAdapters.setArticleTransitionName(contentId, image)
            BindingAdapters.loadImage(image, imageName, ImageUtil.ImageType.PICTURE, ImageUtil.ImageSize.MEDIUM, false, 4)
            BindingAdapters.setArticleTransitionName(contentId, shareIcon)
            shareIcon.visibility = videoVisibility
            BindingAdapters.setText(repliesText, repliesCount)
            BindingAdapters.setArticleTransitionName(contentId, nameText)
            BindingAdapters.setText(nameText, name)
            shimmer.visibility = shimmerVisibility
        }
        if ((dirtyFlags1 and 0x2cL) != 0L) {
            // Rewritten on any change to the favorite or the item, and on a full invalidation.
            BindingAdapters.setText(titleText, timeText)
        }
        if ((dirtyFlags1 and 0x20L) != 0L) {
            // The listener is attached only on a full invalidation (bit 32), which init triggers;
            // callback is a val and never changes.
            itemLayout.setOnClickListener(callback)
        }
        // The included bindings are processed on every pass, after this row's own views and
        // whatever the flags.
        bindingComponent.i()
        listDivider.i()
        includedButtons.i()
        articleDivider.i()
        placeholder.i()
    }

    /**
     * Returns true when this binding has unconsumed flags or any included binding reports pending
     * work. The lock is held only for the check on its own flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (bindingComponent.hasPendingBindings()) {
            return true
        }
        return if (listDivider.hasPendingBindings()) {
            true
        } else if (includedButtons.hasPendingBindings()) {
            true
        } else if (articleDivider.hasPendingBindings()) {
            true
        } else if (placeholder.hasPendingBindings()) {
            true
        } else false
    }

    /**
     * Bit 32 satisfies every mask in executeBindings. Each included binding is invalidated too,
     * before a single rebind is scheduled.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 32L
        }
        bindingComponent.invalidateAll()
        listDivider.invalidateAll()
        includedButtons.invalidateAll()
        articleDivider.invalidateAll()
        placeholder.invalidateAll()
        requestRebind()
    }

    /**
     * Dispatches on the local field id: 0 is the ad container binding and 1 the shimmer binding.
     * Any other id reports no change.
     */
    override fun r(i: Int, i2: Int, o: Any?): Boolean {
        return when (i) {
            0 -> {
                onAdvertAdvertPropChangeCB2(
                    o as AdContainerBinding?,
                    i2
                )
            }

            1 -> {
                onShimmerShimmerPropChangeCB4(
                    o as ShimmerLoadingBinding?,
                    i2
                )
            }

            else -> {
                false
            }
        }
    }

    /**
     * Only property id 0 sets bit 1. No mask in executeBindings tests bit 1, so the flag keeps
     * hasPendingBindings true until the next pass clears it.
     */
    private fun onAdvertAdvertPropChangeCB2(
        viewDataBinding: AdContainerBinding?,
        i: Int
    ): Boolean {
        return if (i == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            true
        } else false
    }

    /**
     * Like the ad handler, but it sets bit 2 for property id 0.
     */
    private fun onShimmerShimmerPropChangeCB4(
        viewDataBinding: ShimmerLoadingBinding?,
        i: Int
    ): Boolean {
        return if (i == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
            }
            true
        } else false
    }

    /**
     * No variable is accepted by id here; every call returns false.
     */
    override fun y(variable: Any?): Boolean {
        return false
    }

    companion object {
        /**
         * Twenty slots, matching the view count used in the secondary constructor.
         */
        private val includedLayouts =
            IncludedLayouts(20)

        val viewsWithIds: SparseIntArray
        init {
            // Each entry is keyed by the index of the parent view and gives the array slots that
            // receive the included bindings. For example, list_divider inside view 2 lands in slot
            // 13, which init reads as listDivider, and view 10's two includes land in slots 14 and
            // 15.
            includedLayouts.setIncludes(
                1,
                arrayOf("ad_container"),
                intArrayOf(12),
                intArrayOf(dk.zenmero.R.layout.ad_container)
            )
            includedLayouts.setIncludes(
                2,
                arrayOf("list_divider"),
                intArrayOf(13),
                intArrayOf(dk.zenmero.R.layout.list_divider)
            )
            includedLayouts.setIncludes(
                10,
                arrayOf("native_article_item", "list_divider"),
                intArrayOf(14, 15),
                intArrayOf(R.layout.native_article_item, dk.zenmero.R.layout.list_divider)
            )
            includedLayouts.setIncludes(
                11,
                arrayOf("news_item_placeholder"),
                intArrayOf(16),
                intArrayOf(dk.zenmero.R.layout.news_item_placeholder)
            )

            // Views located by id fill slots 17 to 19; slots 17 and 18 are passed to the
            // superclass.
            viewsWithIds = SparseIntArray()
            viewsWithIds.put(dk.zenmero.R.id.image, 17)
            viewsWithIds.put(dk.zenmero.R.id.boldPlusTag, 18)
            viewsWithIds.put(dk.zenmero.R.id.feature_name_and_time_ll, 19)
        }
    }

    /**
     * The count 20 and both tables passed here must agree with every index read by the primary
     * constructor and by init.
     */
    constructor(view: View) : this(
        view,
        androidx.databinding.s_2.q(view, 20, includedLayouts, viewsWithIds)
    )

    /**
     * Clears the tags of the bound views and registers each included binding as contained.
     * callback is assigned before invalidateAll, because the full-invalidation pass is what
     * attaches it to itemLayout.
     */
    init {
        setContainedBinding(bindingComponent)
        logoLayout.setTag(null)
        titleText.setTag(null)
        subtitleText.setTag(null)
        adContainer = os[0] as FrameLayout
        adContainer.setTag(null)
        val linearLayout = os[1] as LinearLayout
        linearLayout.setTag(null)
        articleDivider = os[15] as ListDividerBinding
        setContainedBinding(articleDivider)
        placeholder = os[16] as NewsPlaceholderBinding
        setContainedBinding(placeholder)
        itemLayout = os[2] as ConstraintLayout
        itemLayout.setTag(null)
        listDivider = os[13] as ListDividerBinding
        setContainedBinding(listDivider)
        image = os[3] as ImageView
        image.setTag(null)
        shareIcon = os[4] as ImageView
        shareIcon.setTag(null)
        repliesText = os[8] as TextView
        repliesText.setTag(null)
        nameText = os[9] as TextView
        nameText.setTag(null)
        buttonsLayout.setTag(null)
        setContainedBinding(includedButtons)
        shimmer.setTag(null)

        setRootTag(view)
        // Row clicks come back to this binding's onClick.
        callback = ClickListener(this, 1)
        invalidateAll()
    }
}
