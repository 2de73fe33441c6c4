/*
 * Binds a ContentItem onto an article card. setItem stores the item and sets dirty bit 1, and o()
 * sets bit 2. h() checks both bits with the 0x3 mask, then writes the title, subtitle, card width,
 * thumbnail, icon and spacer visibility in one pass. The dirty field is read and cleared under the
 * object's lock, so bits set while h() runs wait for the next pass. The view array the constructor
 * receives is read by position, and R.id.image_fl is placed at index 7, the slot passed up as the
 * FrameLayout.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.adapters.BindingAdapters
import app.featured.ContentItem
import app.featured.FeaturedArticleViewHolder
import dk.zenmero.R
import dk.zenmero.common.utils.ImageUtil
import dk.zenmero.common.views.TopAlignedImageView

class ArticleCardBinding private constructor(view: View, o: Array<Any?>):ErrorStateBinding(
    null,
    view,
    o[4] as TextView,
    o[7] as FrameLayout, o[5] as TextView
) {
        // One bit per variable; -1 marks everything dirty
        var dirtyFlags: Long = -1

    val cardView: CardView
    val thumbnail: TopAlignedImageView
        val topSpacer: View
        val bottomSpacer: View
        val icon: ImageView
        constructor(view: View):this(view, androidx.databinding.s_2.q(view, 8, null, viewIds))
    init{
        title!!.tag = null
        cardView = o[0] as CardView
        cardView.tag = null
        thumbnail = o[1] as TopAlignedImageView
        thumbnail.tag = null
        topSpacer = o[2] as View
        topSpacer.tag = null
        bottomSpacer = o[3] as View
        bottomSpacer.tag = null
        icon = o[6] as ImageView
        icon.tag = null
        subtitle!!.tag = null

        x(view)
        // o() runs last, so the -1 start value is replaced by 0x2, which still falls inside the
        // 0x3 mask that h() checks.
        this.o()
    }

    /**
     * Takes no object and always returns false; the item reaches h() only through setItem.
     */
    override fun y(obj: Any?): Boolean {
        return false
    }

    override fun setItem(item: ContentItem?) {
        this.item = item

        synchronized(this) {
            // Bit 1 marks the item as changed, and the lock keeps this write from racing the
            // read-and-clear in h().
            this.dirtyFlags = this.dirtyFlags or 1
        }

        this.g(45)
        this.t()
    }

    override fun h() {
        var dirty = 0L
        synchronized(this) {
            dirty = this.dirtyFlags
            this.dirtyFlags = 0L
        }

        var str: String? = null
        var size: ImageUtil.ImageSize? = null
        var type: ImageUtil.ImageType? = null
        var str1: String? = null
        var str2: String? = null
            var showSpacers = false
        var showIcon: Boolean
        var iconVisibility = 0
        var spacerVisibility = 0
        val contentItem = this.item
        var width = 0
        val l0 = dirty and 0x3L
        if(l0 != 0L) {
            // With no item, width stays 0 and every text and image value stays null, so the card
            // is bound at zero width with an empty title and subtitle, and the icon and spacers
            // are hidden.
            if(contentItem != null) {
                width = contentItem.cardWidth()
                showIcon = contentItem.hasIcon()
                size = contentItem.imageSize()
                str = contentItem.title()
                type = contentItem.imageType()
                str1 = contentItem.subtitle()
                str2 = contentItem.imageUrl()
                showSpacers = contentItem.showsSpacers()
            }else {
                showIcon = false
            }

            if(l0 != 0L) {
                dirty = dirty or (if(showIcon) 32 else 16).toLong()
            }
            if((dirty and 0x3L)!=0L) {
                dirty = dirty or (if(showSpacers) 8 else 4).toLong()
            }

            // 0 is View.VISIBLE and 8 is View.GONE; the spacers use 4, View.INVISIBLE, so a hidden
            // spacer keeps its space. Example: hasIcon true and showsSpacers false give icon 0 and
            // spacers 4.
            iconVisibility = if(showIcon) 0 else 8
            spacerVisibility = if(showSpacers) 0 else 4
        } else {
            showIcon = false
        }
        if((dirty and 0x3L) != 0L) {
            BindingAdapters.setText(this.title, str)
            val card = this.cardView
            val i = FeaturedArticleViewHolder.defaultSpacing
            val layoutParams = card.layoutParams
            // The !! requires the card to already carry layout params; they are assigned back so
            // the new width takes effect.
            layoutParams!!.width = width
            card.layoutParams = layoutParams
            BindingAdapters.loadImage(this.thumbnail, str2, type, size, false, 14)
            this.topSpacer.visibility = spacerVisibility
            this.bottomSpacer.visibility = spacerVisibility
            this.icon.visibility = iconVisibility
            BindingAdapters.setText(this.subtitle, str1)
        }
    }

    /**
     * Returns true while this binding has changes left to bind.
     */
    override fun m(): Boolean {
        synchronized(this) { return if(this.dirtyFlags == 0L) false else true }
    }

    /**
     * Marks every binding as dirty and requests a rebind.
     */
    override fun o() {
        synchronized(this) {
            this.dirtyFlags = 0x2L
        }

        this.t()
    }

    /**
     * Always false: this binding handles no change callbacks for observed fields.
     */
    override fun r(localFieldId: Int, fieldId: Int, obj: Any?): Boolean {
        return false
    }

    companion object{
        val viewIds = SparseIntArray()
        init{
            viewIds!!.put(R.id.image_fl, 7)
        }
    }
}
