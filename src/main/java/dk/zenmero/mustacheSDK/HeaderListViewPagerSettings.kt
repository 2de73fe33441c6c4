package dk.zenmero.mustacheSDK

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.databinding.ObservableField
import dk.zenmero.R
import app.media.DateUtils2

/**
 * Defaults give a 10.dpToPx margin, STRETCH type, one span, at most 100 items and a cache of 6.
 */
class HeaderListViewPagerSettings(
        val margin: Int = DateUtils2.dpToPx(10),
        val type: HeaderListViewPagerTypeEnum = HeaderListViewPagerTypeEnum.STRETCH,
        @LayoutRes val itemLayout: Int = R.layout.top_list_item,
        @ColorRes val backgroundColor: Int = R.color.transparent,
        val spanCount: Int = 1,
        val maxItems: Int = 100,
        val offset : Int = 0,
        val scrollable: Boolean = true,
        val cacheSize: Int = 6,
        val animated: Boolean = true,
        val startPosition: Int = 0,
        val elevation : Int = 0) : Parcelable {

    /**
     * Seeded once from elevation. Later elevation changes can only go through this field, because
     * elevation is a val.
     */
    @JvmField
    val observableElevation = ObservableField(elevation)

    /** The header's height between [minHeight] and [maxHeight], as the list scrolls. */
    var minHeight = 0
    var maxHeight = 0
    /** The padding before the first item and after the last. */
    var paddingStart = 0
    var paddingEnd = 0
    val headerHeight = ObservableField<Int>()

    /**
     * Settings of a header that shrinks from [maxHeight] to [minHeight]; the items have the given
     * start and end padding.
     */
    constructor(margin: Int, type: HeaderListViewPagerTypeEnum, @LayoutRes itemLayout: Int, spanCount: Int,
                paddingStart: Int, paddingEnd: Int, minHeight: Int, maxHeight: Int, flags: Int) :
            this(margin, type, itemLayout, spanCount = spanCount) {
        this.minHeight = minHeight
        this.maxHeight = maxHeight
        this.paddingStart = paddingStart
        this.paddingEnd = paddingEnd
        headerHeight.set(maxHeight)
    }

    override fun describeContents(): Int {
        TODO("Not yet implemented")
    }

    override fun writeToParcel(p0: Parcel, flags: Int) {
        TODO("Not yet implemented")
    }
}
