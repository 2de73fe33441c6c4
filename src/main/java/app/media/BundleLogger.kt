/*
 * Loads an image path into an ImageView with Glide, first from an S3 URL and, if that request
 * fails, from a site URL whose host depends on the image type. The host is written into the shared
 * DateUtils2.baseUrl before the site URL is built from it. A circle crop, rounded corners, or no
 * transform is then applied, and the view's current drawable serves as placeholder and final error
 * image. The class also names two mode values and checks the VM name.
 */
package app.media

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import dk.zenmero.AppContext
import dk.zenmero.common.utils.ImageUtil.ImageSize
import dk.zenmero.common.utils.ImageUtil.ImageType
import dk.zenmero.common.utils.ImageUtil.PictureSize
import dk.zenmero.common.utils.ImageUtil.TagSize
import dk.zenmero.networking.ServerUrls

/**
 * Loads the app's pictures and logos (loadImage). Its library roles (Glide's GIF encoder, the file
 * downloader's snapshot flow, OkHttp's public suffix and ALPN helpers, the log forest) stand in
 * BundleLoggerParked.kt.
 */
class BufferLogger(@JvmField val mode: Int) {

    /**
     * Modes other than the two listed fall back to the default Object string.
     */
    override fun toString(): String {
        return when (mode) {
            25 -> "EmptyAction"
            26 -> "EmptyConsumer"
            else -> super.toString()
        }
    }

    companion object {
        @JvmStatic
        fun isDalvikVm(): Boolean {
            // Only an exact "Dalvik" match returns true; any other name, or a missing property,
            // gives false.
            val vm = System.getProperty("java.vm.name")
            return "Dalvik" == vm
        }

        @JvmStatic
        fun loadImage(
            imageView: ImageView,
            imagePath: String?,
            imageType: ImageType,
            imageSize: ImageSize,
            isCircleCrop: Boolean,
            radius: Int
        ) {
            // A null path returns before baseUrl is touched, so the view keeps its current
            // drawable.
            if (imagePath == null) return
            // baseUrl is a shared mutable field, so it holds the host of the most recent call. TAG
            // and the fallback branch pick the same host; only PICTURE differs.
            DateUtils2.baseUrl = when {
                imageType.value == ImageType.PICTURE.value -> "https://mobil.media.example/"
                imageType.value == ImageType.TAG.value -> "https://www.media.example/"
                else -> "https://www.media.example/"
            }
            // For example, TAG with MEDIUM yields TagSize.MEDIUM.value. Any other type gives an
            // empty size, so both URLs contain "type//path".
            val size: String = when {
                imageType.value == ImageType.TAG.value -> when (imageSize) {
                    ImageSize.SMALL -> TagSize.SMALL.value
                    ImageSize.MEDIUM -> TagSize.MEDIUM.value
                    ImageSize.LARGE -> TagSize.LARGE.value
                }
                imageType.value == ImageType.PICTURE.value -> when (imageSize) {
                    ImageSize.SMALL -> PictureSize.SMALL.value
                    ImageSize.MEDIUM -> PictureSize.MEDIUM.value
                    ImageSize.LARGE -> PictureSize.LARGE.value
                }
                else -> ""
            }
            // The circle crop takes precedence and ignores radius. A radius of 0 without a crop
            // falls through to the plain load.
            if (isCircleCrop) {
                val amazonUrl =
                    "https://s3.eu-central-1.amazonaws.com/static.media.example/${imageType.value}/$size/" + imagePath
                val siteUrl = "${DateUtils2.baseUrl}${imageType.value}/$size/$imagePath"
                // The primary request is bound to the view's context, while the fallback uses the
                // application context.
                val inter = Glide.with(imageView.context).load(ServerUrls.of(amazonUrl))
                val inter2 = inter.transform(CircleCrop())
                val inter3 = inter2.placeholder(imageView.drawable)
                // The fallback request starts only if the primary fails; if it also fails, the
                // original drawable is shown.
                val inter4 = inter3.error(
                    Glide.with(AppContext.context).load(ServerUrls.of(siteUrl)).placeholder(imageView.drawable)
                        .error(imageView.drawable)
                )
                inter4.into(imageView)
            } else if (radius != 0) {
                val amazonUrl =
                    "https://s3.eu-central-1.amazonaws.com/static.media.example/${imageType.value}/$size/" + imagePath
                val siteUrl = "${DateUtils2.baseUrl}${imageType.value}/$size/$imagePath"
                val inter = Glide.with(imageView.context)
                val inter2 = inter.load(ServerUrls.of(amazonUrl))
                // The radius is given in dp, so 8 dp at density 2.75 becomes 22 px, with the
                // fraction truncated.
                val corners = RoundedCorners(DateUtils2.dpToPx(radius))
                val inter3 = inter2.apply(RequestOptions().transform(corners))
                val inter4 = inter3.placeholder(imageView.drawable)
                val inter5 = inter4.error(
                    Glide.with(AppContext.context).load(ServerUrls.of(siteUrl)).placeholder(
                        imageView.drawable
                    ).error(imageView.drawable)
                )
                inter5.into(imageView)
            } else {
                val amazonUrl =
                    "https://s3.eu-central-1.amazonaws.com/static.media.example/${imageType.value}/$size/" + imagePath
                val siteUrl = "${DateUtils2.baseUrl}${imageType.value}/$size/$imagePath"
                val inter =
                    Glide.with(imageView.context).load(ServerUrls.of(amazonUrl))
                val inter2 = inter.placeholder(imageView.drawable)
                val inter3 = inter2.error(
                    Glide.with(AppContext.context).load(ServerUrls.of(siteUrl)).placeholder(imageView.drawable)
                        .error(imageView.drawable)
                )
                inter3.into(imageView)
            }
        }
    }

}
