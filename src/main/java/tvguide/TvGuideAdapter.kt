/*
 * Feeds a RecyclerView list of matches and decides, row by row, whether a row shows a date header
 * or a plain match item. Four fixed list positions also carry a banner ad. getItemViewType
 * combines the date comparison with the ad positions to choose the view type. onCreateViewHolder
 * inflates the matching binding and starts an ad load. refreshAds sets each item's updateAd flag
 * so the next bind loads its ad again. That flag is the state shared between refreshAds and
 * onBindViewHolder.
 */
package tvguide

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ads.BannerAdLoader
import com.google.android.material.snackbar.a_2
import app.ui.binding.AbstractMatchItemBinding
import app.ui.binding.MatchesItemBindingBase as TvGuideHeaderItemBinding
import app.media.DateUtils2
import dk.zenmero.R
import dk.zenmero.common.ads.AdUnitType
import dk.zenmero.networking.MatchesItem
import java.util.UUID

class TvGuideAdapter(var items: List<MatchesItem?>, parentListView: RecyclerView) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Types 1–5 use the header layout and types 6–10 use the item layout. Each ad slot has one
     * variant of each, so ad position and header choice vary independently.
     */
    val TYPE_HEADER = 1
    val TYPE_AD_SLOT_1 = 2
    val TYPE_AD_BREAKER = 3
    val TYPE_AD_SLOT_2 = 4
    val TYPE_AD_SLOT_3 = 5

    val TYPE_ITEM = 6
    val TYPE_ITEM_AD_1 = 7
    val TYPE_ITEM_BREAKER = 8
    val TYPE_ITEM_AD_2 = 9
    val TYPE_ITEM_AD_3 = 10

    // Positions in the list whose rows carry an ad slot
    val POS_AD_1 = 2 + 3
    /**
     * With POS_AD_1, these evaluate to positions 5, 8, 10 and 15.
     */
    val POS_BREAKER = 5 + 3
    val POS_AD_2 = 7 + 3
    val POS_AD_3 = 12 + 3

    init {
        setHasStableIds(true)
    }

    /**
     * Both layout variants of a slot map to the same AdUnitType. TYPE_HEADER and TYPE_ITEM map to
     * null, so no banner is requested for them.
     */
    fun showAd(viewType: Int, layout: FrameLayout) {
        val unitType = when(viewType) {
            TYPE_AD_SLOT_1 -> AdUnitType.AD_ID_LIVE_ADUNIT_1
            TYPE_ITEM_AD_1 -> AdUnitType.AD_ID_LIVE_ADUNIT_1

            TYPE_AD_BREAKER -> AdUnitType.AD_ID_LIVE_BREAKER_3
            TYPE_ITEM_BREAKER -> AdUnitType.AD_ID_LIVE_BREAKER_3

            TYPE_AD_SLOT_2 -> AdUnitType.AD_ID_LIVE_ADUNIT_2
            TYPE_ITEM_AD_2 -> AdUnitType.AD_ID_LIVE_ADUNIT_2

            TYPE_AD_SLOT_3 -> AdUnitType.AD_ID_LIVE_ADUNIT_3
            TYPE_ITEM_AD_3 -> AdUnitType.AD_ID_LIVE_ADUNIT_3

            else -> null
        }

        if (unitType != null) {
            // The layout must belong to an AppCompatActivity context, or this cast throws.
            val activity = layout.context as AppCompatActivity
            BannerAdLoader.loadBanner(unitType, activity, layout)
        }
    }

    fun refreshAds() {
        val positions = arrayListOf<IndexedValue<MatchesItem?>>()
        items.withIndex().forEach {
            // Every non-null item is flagged. A non-ad row that is bound later clears its flag
            // without loading anything, because showAd gets a null unit type for it.
            it.value?.updateAd = true
            val type = getItemViewType(it.index)
            if (type != TYPE_ITEM && type != TYPE_HEADER)
                positions.add(it)
        }
        if (positions.isNotEmpty()) {
            positions.map { it.index }.forEach {
                notifyItemChanged(it)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        // A row without an item or id gets a fresh random value on each call.
        return items[position]?.id?.toLong() ?: UUID.randomUUID().hashCode().toLong()
    }

    /**
     * For example, at position 5, if the program date differs from row 4 the result is
     * TYPE_AD_SLOT_1 (2); on the same day it is TYPE_ITEM_AD_1 (7).
     */
    override fun getItemViewType(position: Int): Int {
        val defaultItemViewType = when (position) {
            POS_AD_1 -> TYPE_AD_SLOT_1
            POS_BREAKER -> TYPE_AD_BREAKER
            POS_AD_2 -> TYPE_AD_SLOT_2
            POS_AD_3 -> TYPE_AD_SLOT_3
            else -> TYPE_HEADER
        }
        // Row 0 has no row before it, so it always gets the header variant. Since 0 is not an ad
        // position, that is TYPE_HEADER.
        if (position == 0)
            return defaultItemViewType

        // A row gets a header unless its program starts on the same date as the previous row's
        val date1 = DateUtils2.parseDate(items[position]?.channel?.programStart ?: "")
        val date2 = DateUtils2.parseDate(items[position - 1]?.channel?.programStart ?: "")
        if (!DateUtils2.isSameDay(date1, date2))
            return defaultItemViewType

        val itemViewType = when (position) {
            POS_AD_1 -> TYPE_ITEM_AD_1
            POS_BREAKER -> TYPE_ITEM_BREAKER
            POS_AD_2 -> TYPE_ITEM_AD_2
            POS_AD_3 -> TYPE_ITEM_AD_3
            else -> TYPE_ITEM
        }
        return itemViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        when (getItemViewType(position)) {
            TYPE_HEADER, TYPE_AD_SLOT_1, TYPE_AD_BREAKER, TYPE_AD_SLOT_2, TYPE_AD_SLOT_3 -> {
                val headerHolder = holder as HeaderViewHolder
                item?.let { headerHolder.binding.setMatch(item) }
                // When the item is null, a null listener is set, so an old listener on a reused
                // holder does not stay in place.
                headerHolder.binding.setClickListener(item?.let { a_2(15, it, holder.itemView) })

                // The flag is cleared before the ad loads, so later binds of the same item do not
                // reload until refreshAds sets it again.
                if (item?.updateAd == true) {
                    item.updateAd = false

                    holder.binding.adContainer.adContainer.let { layout ->
                        showAd(getItemViewType(position), layout)
                    }
                }
            }
            TYPE_ITEM, TYPE_ITEM_AD_1, TYPE_ITEM_BREAKER, TYPE_ITEM_AD_2, TYPE_ITEM_AD_3 -> {
                val itemHolder = holder as ItemViewHolder
                item?.let { itemHolder.binding.setMatch(item) }
                // Both logos are reset to the avatar_club drawable after setMatch on every bind,
                // which overrides whatever the binding set for them.
                itemHolder.binding.channelLogo.setImageDrawable(ContextCompat.getDrawable(dk.zenmero.AppContext.context, R.drawable.avatar_club))
                itemHolder.binding.homeLogo.setImageDrawable(ContextCompat.getDrawable(dk.zenmero.AppContext.context, R.drawable.avatar_club))

                itemHolder.binding.setClickListener(item?.let { a_2(15, it, holder.itemView) })

                if (item?.updateAd == true) {
                    item.updateAd = false

                    itemHolder.binding.adContainer.adContainer.let { layout ->
                        showAd(getItemViewType(position), layout)
                    }
                }
            }
        }
    }

    /**
     * An ad load starts as soon as the holder is created, based only on viewType. This happens
     * apart from the updateAd flag checked during binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val ad  = when(viewType) {
            TYPE_HEADER, TYPE_AD_SLOT_1, TYPE_AD_BREAKER, TYPE_AD_SLOT_2, TYPE_AD_SLOT_3 -> {
                val headerBinding = TvGuideHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val headerHolder = HeaderViewHolder(headerBinding)
                headerHolder.binding.adContainer.adContainer.let { layout ->
                    showAd(viewType, layout)
                }

                headerHolder
            }
            else -> {
                val binding = AbstractMatchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val holder = ItemViewHolder(binding)
                holder.binding.adContainer.adContainer.let { layout ->
                    showAd(viewType, layout)
                }

                holder
            }
        }

        return ad
    }
}
