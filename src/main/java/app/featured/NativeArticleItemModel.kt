/*
 * Describes a content item with display defaults: a large TAG-type image and a 320.dp card with a
 * gradient and no bold plus. It passes its category, image size and image type up to ContentItem.
 */
package app.featured

import app.media.dp

import dk.zenmero.common.utils.ImageUtil

data class NativeArticleItemModel(
    val id: String? = null,
    override val name: String? = null,
    val category: String? = null,
    override val imageName: String? = null,
    override val imageType: ImageUtil.ImageType = ImageUtil.ImageType.TAG,
    override val imageSize: ImageUtil.ImageSize = ImageUtil.ImageSize.LARGE,
    val url: String? = null,
    override val cardWidth: Int = 320.dp,
    override val showGradient: Boolean = true,
    override val isBoldPlus: Boolean = false,
): ContentItem(categories = category, imageSize = imageSize, imageType = imageType)
