package app.featured

import dk.zenmero.common.utils.ImageUtil

/**
 * A card of the front page's featured strip: its title (name), subtitle (featureName), image and
 * card look. The card binding reads it through the functions below.
 */
abstract class ContentItem(
    open val name: String?,
    open val imageSize: ImageUtil.ImageSize,
    open val imageType: ImageUtil.ImageType
) {
    open val featureName: String? get() = null
    open val imageName: String? get() = null
    open val cardWidth: Int get() = 0
    open val showGradient: Boolean get() = false
    open val isBoldPlus: Boolean get() = false

    fun title(): String? = name
    fun subtitle(): String? = featureName
    fun imageUrl(): String? = imageName
    fun imageSize(): ImageUtil.ImageSize = imageSize
    fun imageType(): ImageUtil.ImageType = imageType
    fun cardWidth(): Int = cardWidth
    /** Plus content shows its icon on the card. */
    fun hasIcon(): Boolean = isBoldPlus
    fun showsSpacers(): Boolean = showGradient
}
