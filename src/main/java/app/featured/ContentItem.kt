/*
 * Base for the featured cards, whose subclasses override the open properties. The plain functions
 * give the binding one read path. Without overrides a card has no title or image, width 0, no
 * gradient and no icon.
 */
package app.featured

import dk.zenmero.common.utils.ImageUtil

/**
 * A card of the front page's featured strip: its title (name), subtitle (featureName, else the
 * categories it belongs to), image and card look. The card binding reads it through the functions
 * below.
 */
abstract class ContentItem(
    val categories: String?,
    open val imageSize: ImageUtil.ImageSize,
    open val imageType: ImageUtil.ImageType
) {
    open val name: String? get() = null
    open val featureName: String? get() = null
    open val imageName: String? get() = null
    open val cardWidth: Int get() = 0
    open val showGradient: Boolean get() = false
    open val isBoldPlus: Boolean get() = false

    fun title(): String? = name
    /**
     * The feature name wins when present: with featureName null and categories "Sport" the
     * subtitle is "Sport".
     */
    fun subtitle(): String? = featureName ?: categories
    fun imageUrl(): String? = imageName
    fun imageSize(): ImageUtil.ImageSize = imageSize
    fun imageType(): ImageUtil.ImageType = imageType
    fun cardWidth(): Int = cardWidth
    /** Plus content shows its icon on the card. */
    fun hasIcon(): Boolean = isBoldPlus
    /**
     * Spacers follow the gradient flag.
     */
    fun showsSpacers(): Boolean = showGradient
}
