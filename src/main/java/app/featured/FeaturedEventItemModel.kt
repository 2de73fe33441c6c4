/*
 * Data for a featured event card, shaped like the article card but with a 160 dp default width, no
 * gradient, a null featureName and isBoldPlus false by default. featureName becomes ContentItem's
 * categories, alongside fixed LARGE and PICTURE values.
 */
package app.featured

import dk.zenmero.common.utils.ImageUtil
import app.media.DateUtils2

data class FeaturedEventItemModel(override val name: String?, override val featureName: String? = null,
  override val imageName: String?,
  override val imageType: ImageUtil.ImageType = ImageUtil.ImageType.PICTURE,
  override val imageSize: ImageUtil.ImageSize = ImageUtil.ImageSize.LARGE,
  val url: String?,
  override val cardWidth: Int = DateUtils2.dpToPx(160),
  override val showGradient: Boolean = false,
  override val isBoldPlus: Boolean = false
) : ContentItem (
  categories = featureName,
  imageSize = ImageUtil.ImageSize.LARGE,
  imageType = ImageUtil.ImageType.PICTURE
)
