/*
 * Data for a featured article card, holding an id, texts, image settings and a link, with a
 * default card width of 320 dp converted to pixels and a gradient shown by default. featureName is
 * passed to ContentItem as its categories together with fixed LARGE and PICTURE values, while the
 * overriding properties keep whatever values were given.
 */
package app.featured

import dk.zenmero.common.utils.ImageUtil
import app.media.DateUtils2

data class FeaturedArticleItemModel(val id: Int?, override val name: String?, override val featureName: String?,
                                    override val imageName: String?,
                                    override val imageType: ImageUtil.ImageType = ImageUtil.ImageType.PICTURE,
                                    override val imageSize: ImageUtil.ImageSize = ImageUtil.ImageSize.LARGE,
                                    val url: String?,
                                    override val cardWidth: Int = DateUtils2.dpToPx(320),
                                    override val showGradient: Boolean = true,
                                    override val isBoldPlus: Boolean
) : ContentItem (
  categories = featureName,
  imageSize = ImageUtil.ImageSize.LARGE,
  imageType = ImageUtil.ImageType.PICTURE
)
