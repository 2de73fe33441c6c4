/*
 * Feeds a paged list of club matches into a RecyclerView. Each row is shown either as a month
 * header or as a plain match row, and banner ads go at positions 3, 6 and 9 and, once the total
 * count is known, at the last row. getItemViewType encodes both choices in one number,
 * onCreateViewHolder picks the layout from it, and onBindViewHolder binds the match, the month
 * title and, for ad view types, the ad. A bind loads an ad only when adVisibility.d returns true
 * for the row. loadAd sets entries of adVisibility.c to false, and the hosting fragment sets them
 * all to true on resume.
 */
package app.club

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.club.AdVisibility as z_2
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ads.BannerAdLoader
import app.featured.NewsDiffCallback
import navigation.NavigationHelper
import app.paging.PagingAdapter
import app.ui.binding.MatchItemBinding
import app.ui.binding.MatchesItemBinding
import app.ui2.NavToMatchDetailsFragment
import app.media.LocaleHolder as AppLocale
import app.media.DateUtils2
import dk.zenmero.R
import dk.zenmero.common.ads.AdUnitType
import dk.zenmero.networking.MatchesItem
import java.text.SimpleDateFormat

class ClubMatchesAdapter(
    private val clubId: String,
    private val showAds: Boolean,
    parentRecyclerView: RecyclerView,
) : PagingAdapter<MatchesItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    private val firstAdPosition = 3
    private val secondAdPosition = 6
    private val thirdAdPosition = 9
    /**
     * Stays -1 until updateTotalCount runs, so the last-row check against totalCount - 1 cannot
     * match a real position before then.
     */
    private var totalCount = -1
    /**
     * Header rows use type 0 when they have no ad and types 1 to 4 at an ad slot; match rows use 6
     * when they have no ad and 7 to 10 at an ad slot.
     */
    val viewTypeAdLive1 = 1
    val viewTypeBreaker = 2
    val viewTypeAdLive2 = 3
    val viewTypeAdLive3 = 4
    val viewTypeMatch = 6
    val viewTypeMatchAd1 = 7
    val viewTypeMatchAd2 = 8
    val viewTypeMatchAd3 = 9
    val viewTypeMatchAd4 = 10

    /**
     * Starts with one false entry for each fixed ad position plus a -1 entry; loadAd and the
     * fragment's onResume change these values.
     */
    val adVisibility =
        z_2(
            mapOf(
                firstAdPosition to false,
                secondAdPosition to false,
                thirdAdPosition to false,
                -1 to false,
            ),
        )

    companion object {
        val DIFF_CALLBACK = NewsDiffCallback(2) as androidx.recyclerview.widget.DiffUtil.ItemCallback<MatchesItem>

        @JvmStatic
        fun openMatch(
            article: MatchesItem,
            holder: RecyclerView.ViewHolder,
        ) {
            // A match without an id navigates with id 0, and the destination also receives the
            // whole item.
            val id: Int = article.id ?: 0
            val directions = NavToMatchDetailsFragment(id, article)
            NavigationHelper.findNavController(holder.itemView).navigate(directions)
        }
    }

    init {
        // Stable ids let RecyclerView keep holders tied to their rows across data changes;
        // getItemId supplies them.
        setHasStableIds(true)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateTotalCount(totalCount: Int) {
        // Rebinding every row only when the count changes matters because the last-row ad slot,
        // and so the view types, depend on totalCount.
        if (this.totalCount != totalCount) {
            this.totalCount = totalCount
            notifyDataSetChanged()
        }
    }

    /** A row's match (null while its page is not loaded), as the live updates read it. */
    public override fun getItem(position: Int): MatchesItem? = super.getItem(position)

    override fun getItemId(position: Int): Long {
        val item = getItem(position)
        // Unloaded rows get -(position + 1), for example -1 for position 0 and -5 for position 4.
        // These ids are negative and differ for each position.
        return item?.id?.toLong() ?: -(position + 1L)
    }

    override fun getItemViewType(position: Int): Int {
        // With showAds set, the first row and every row whose month differs from the previous row is a header
        val isHeader =
            showAds &&
                (
                    position == 0 ||
                        itemCount == 1 ||
                        run {
                            // Position 0 is decided above, so position - 1 is never negative here.
                            // A missing date on this row or on the previous one makes the row a
                            // match row.
                            val date = getItem(position)?.match?.date ?: return@run false
                            val currentDate = DateUtils2.parseDate(date)
                            val previousDate = getItem(position - 1)?.match?.date ?: return@run false
                            !DateUtils2.isSameMonth(currentDate, DateUtils2.parseDate(previousDate))
                        }
                )

        // Example: a header at position 6 becomes viewTypeBreaker and a match row there becomes
        // viewTypeMatchAd2. With totalCount 20, row 19 takes the fourth slot; with totalCount 11,
        // row 10 fails the >= 11 test and keeps the non-ad type.
        return if (isHeader) {
            when {
                position == firstAdPosition -> viewTypeAdLive1
                position == secondAdPosition -> viewTypeBreaker
                position == thirdAdPosition -> viewTypeAdLive2
                position == totalCount - 1 && position >= 11 -> viewTypeAdLive3
                else -> 0
            }
        } else {
            // With showAds false, every row goes through this branch, so match rows at ad
            // positions still get ad view types.
            when {
                position == firstAdPosition -> viewTypeMatchAd1
                position == secondAdPosition -> viewTypeMatchAd2
                position == thirdAdPosition -> viewTypeMatchAd3
                position == totalCount - 1 && position >= 11 -> viewTypeMatchAd4
                else -> viewTypeMatch
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Rows whose item is null are not bound at all, so their holder keeps what it showed
        // before.
        val item = getItem(position) ?: return
        val itemViewType = getItemViewType(position)
        when (itemViewType) {
            0,
            viewTypeAdLive1,
            viewTypeBreaker,
            viewTypeAdLive2,
            viewTypeAdLive3,
            -> {
                val clubItemHolder = holder as ClubViewHolder
                val itemBinding = clubItemHolder.item
                itemBinding.setItem(item)

                item.match?.date?.let {
                    val date =
                        DateUtils2.parseDate(it)
                    val locale = AppLocale.locale
                    // The formatter is built on each bind with the current app locale, so a locale
                    // change shows on the next bind.
                    val dateFormat = SimpleDateFormat("MMMM yyyy", locale)
                    var formattedDateStr = dateFormat.format(date)
                    if (formattedDateStr.isNotEmpty()) {
                        // SimpleDateFormat gives lowercase month names in some locales. Only the
                        // first character is titlecased, using the same locale, and the rest is
                        // kept.
                        formattedDateStr =
                            formattedDateStr[0]
                                .let { firstChar ->
                                    if (firstChar.isLowerCase()) {
                                        firstChar.titlecase(locale)
                                    } else {
                                        firstChar.toString()
                                    }
                                } + formattedDateStr.substring(1)
                    }
                    itemBinding.monthYearText.text = formattedDateStr
                }

                // Type 0 headers have no ad slot; the other header types load an ad only when
                // adVisibility.d allows this position.
                if (itemViewType != 0) {
                    if (adVisibility.d(position)) {
                        val adContainer = itemBinding.adBinding.adContainer
                        loadAd(position, adContainer)
                    }
                }

                // Headers pass 0 as the last MatchClickListener argument, and match rows pass 1.
                itemBinding.clubItemBinding.container.setOnClickListener(
                    MatchClickListener(
                        this,
                        item,
                        holder,
                        0,
                    ),
                )

                // Apply top margin to the first item
                val layoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
                // A recycled holder may still carry the first row's margin, so every other row
                // resets it to 0.
                if (position == 0) {
                    val additionalHeight =
                        holder.itemView.context.resources.getDimension(R.dimen.list_filter_height)
                            .toInt()
                    layoutParams.topMargin = additionalHeight
                } else {
                    layoutParams.topMargin = 0 // Reset margin for other items
                }
                holder.itemView.layoutParams = layoutParams
            }

            viewTypeMatch,
            viewTypeMatchAd1,
            viewTypeMatchAd2,
            viewTypeMatchAd3,
            viewTypeMatchAd4,
            -> {
                val tabItemHolder = holder as TabViewHolder
                val itemBinding = tabItemHolder.tab
                itemBinding.setItem(item)

                // Plain match rows skip the ad; the four match ad types load into the team info
                // container when adVisibility.d allows it.
                if (viewTypeMatch != itemViewType) {
                    if (adVisibility.d(position)) {
                        val adContainer = itemBinding.teamInfo.adContainer
                        loadAd(position, adContainer)
                    }
                }

                itemBinding.container.setOnClickListener(MatchClickListener(this, item, holder, 1))

                // Apply top margin to the first item
                val layoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
                if (position == 0) {
                    val additionalHeight =
                        holder.itemView.context.resources.getDimension(R.dimen.list_filter_height)
                            .toInt()
                    layoutParams.topMargin = additionalHeight
                } else {
                    layoutParams.topMargin = 0 // Reset margin for other items
                }
                holder.itemView.layoutParams = layoutParams
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder =
        when (viewType) {
            // Plain headers and ad headers share the header layout; only the ad variants are
            // explicitly marked recyclable.
            0 -> {
                val clubItemBinding =
                    DataBindingUtil.inflate<MatchItemBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.club_match_header_item,
                        parent,
                        false,
                    )
                ClubViewHolder(clubItemBinding)
            }

            viewTypeAdLive1,
            viewTypeBreaker,
            viewTypeAdLive2,
            viewTypeAdLive3,
            -> {
                val binding =
                    DataBindingUtil.inflate<MatchItemBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.club_match_header_item,
                        parent,
                        false,
                    )
                ClubViewHolder(binding).apply {
                    setIsRecyclable(true)
                }
            }

            // Match ad rows use the same layout as plain match rows and differ only in the
            // recyclable flag set here.
            viewTypeMatchAd1,
            viewTypeMatchAd2,
            viewTypeMatchAd3,
            viewTypeMatchAd4,
            -> {
                val binding =
                    DataBindingUtil.inflate<MatchesItemBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.club_match_item,
                        parent,
                        false,
                    )
                TabViewHolder(binding).apply {
                    setIsRecyclable(true)
                }
            }

            else -> {
                // Plain match rows and any other view type
                val binding =
                    DataBindingUtil.inflate<MatchesItemBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.club_match_item,
                        parent,
                        false,
                    )
                TabViewHolder(binding)
            }
        }

    /**
     * Called from binding. It marks the position false in adVisibility.c before loading, and it
     * only updates keys already in the map rather than adding new ones.
     */
    fun loadAd(
        position: Int,
        adContainer: FrameLayout,
    ) {
        val visibilityMap = adVisibility.c as LinkedHashMap<Int, Boolean>
        if (visibilityMap.containsKey(position)) {
            visibilityMap[position] = false
        }
        // When the position equals adVisibility.b minus one, the -1 entry is also set to false.
        if (position == adVisibility.b - 1) {
            visibilityMap[-1] = false
        }
        // The header and match variants of the same slot share one ad unit; any other view type
        // returns without loading.
        val bannerAdId =
            when (getItemViewType(position)) {
                viewTypeAdLive1,
                viewTypeMatchAd1,
                -> AdUnitType.AD_ID_LIVE_ADUNIT_1

                viewTypeBreaker,
                viewTypeMatchAd2,
                -> AdUnitType.AD_ID_LIVE_BREAKER_1

                viewTypeAdLive2,
                viewTypeMatchAd3,
                -> AdUnitType.AD_ID_LIVE_ADUNIT_2

                viewTypeAdLive3,
                viewTypeMatchAd4,
                -> AdUnitType.AD_ID_LIVE_ADUNIT_3

                else -> return
            }
        // The club id goes in as custom targeting under key 2. The container's context must be an
        // AppCompatActivity, or the cast throws.
        BannerAdLoader.loadAd(
            type = bannerAdId,
            activity = adContainer.context as AppCompatActivity,
            group = adContainer,
            customTargeting = mapOf(2 to listOf(clubId)),
        )
    }
}
