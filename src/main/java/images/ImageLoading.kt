package images

import android.widget.ImageView
import app.adapters.BindingAdapters
import dk.zenmero.common.utils.ImageUtil

/** Loads a named image into this view: the app's image binding adapter, called as an extension. */
fun ImageView.loadImage(name: String?, type: ImageUtil.ImageType?, size: ImageUtil.ImageSize?, circleCrop: Boolean, radius: Int) =
    BindingAdapters.loadImage(this, name, type, size, circleCrop, radius)
