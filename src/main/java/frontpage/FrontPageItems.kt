/*
 * Three front-page card models built on ContentItem. Each fixes its image size and type and gives
 * its card width in dp, converted by DateUtils2.dpToPx on every read: 160 for headlines, 320 for
 * features and 240 for articles.
 */
package frontpage

import app.featured.ContentItem
import app.media.DateUtils2
import dk.zenmero.common.utils.ImageUtil

/** A headline card of the front page: an event of today or an article, by its image name; [url] is its link. */
data class HeadlineItem(
    val articleId: Int?,
    override val imageName: String?,
    override val name: String?,
    val category: String? = null,
    val url: String? = null
) : ContentItem(category, ImageUtil.ImageSize.LARGE, ImageUtil.ImageType.PICTURE) {
    /**
     * A getter rather than a stored value, so the pixel width is worked out again on each read.
     */
    override val cardWidth: Int get() = DateUtils2.dpToPx(160)
}

/** A featured article: its content id, headline, feature label, image, canonical URL and plus flag. */
data class FeatureItem(
    val id: Int?,
    override val name: String?,
    override val featureName: String?,
    override val imageName: String?,
    val url: String?,
    override val isBoldPlus: Boolean
) : ContentItem(name, ImageUtil.ImageSize.LARGE, ImageUtil.ImageType.PICTURE) {
    override val cardWidth: Int get() = DateUtils2.dpToPx(320)
    /**
     * Feature cards switch on the gradient over their image.
     */
    override val showGradient: Boolean get() = true
}

/** An article of the list, shown with the card layout given by [type]. */
data class ArticleItem(
    val type: Int,
    val articleId: Int?,
    override val featureName: String?,
    override val imageName: String?,
    override val name: String?
) : ContentItem(name, ImageUtil.ImageSize.MEDIUM, ImageUtil.ImageType.PICTURE) {
    override val cardWidth: Int get() = DateUtils2.dpToPx(240)
}
