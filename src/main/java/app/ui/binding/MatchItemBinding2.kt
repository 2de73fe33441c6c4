/*
 * Binds one match row from a MatchesItem: team names and small logos, both scores, the live and
 * status views and, for matches not yet started, the formatted date. Setting the item or a full
 * refresh sets dirty bits under the object's lock. executeBindings takes and clears them, derives
 * every value from the item's match in one pass, then writes all the views together. The included
 * ad container and divider bindings are invalidated along with this one and are run at the end of
 * every executeBindings. Bit 0x1 tracks an ad container change, 0x2 the item and 0x4 a full
 * refresh.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding.IncludedLayouts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter as TextAdapter
import app.adapters.BindingAdapters
import dk.zenmero.R
import dk.zenmero.common.enums.MatchStateEnum
import dk.zenmero.common.utils.ImageUtil
import dk.zenmero.networking.AwayTeam
import dk.zenmero.networking.HomeTeam
import dk.zenmero.networking.Match
import dk.zenmero.networking.MatchesItem
import app.media.LocaleHolder as AppLocale
import app.media.DateUtils2
import java.util.Locale

class MatchItemBinding2 private constructor(
        root: View,
        bindings: Array<Any?>)
    : MatchesItemBinding(null, root, bindings[13] as AdContainerBinding?,
        bindings[10] as ImageView?, bindings[8] as ImageView?,
        bindings[0] as LinearLayout?,
        bindings[12] as TextView?) {
    /**
     * Starts with every bit set until the init block's invalidateAll replaces it with 0x4.
     */
    @JvmField
    var mDirtyFlags: Long = -1
    @JvmField
    val awayTeam: TextView
    @JvmField
    val layoutScore: LinearLayout
    @JvmField
    val divider: ListDividerBinding
    @JvmField
    val live: TextView
    @JvmField
    val match: TextView
    /**
     * Gravity the match view has from the layout, read once at construction so that a row can
     * leave the centred not-started look and get its layout gravity back.
     */
    private val matchDefaultGravity: Int
    @JvmField
    val matchTime: TextView
    @JvmField
    val score: TextView
    @JvmField
    val textViewScoreAway: TextView
    @JvmField
    val textViewScoreHome: TextView
    /** The base's names for the row's views: the ad slot (teamInfo), the root row, the last line (scoreView). */
    private val adContainer get() = teamInfo
    private val rootLayout get() = container
    private val textViewDivider get() = scoreView

    /**
     * 21 binding slots, the same size as the IncludedLayouts built in the companion.
     */
    constructor(root: View)
            : this(root, androidx.databinding.s_2.q(root, 21, sIncludes, sViewsWithIds))

    init {
        // the remaining id views are only type-checked here
        bindings[20] as LinearLayout?
        bindings[17] as Guideline?
        bindings[19] as LinearLayout?
        bindings[18] as LinearLayout?
        bindings[15] as LinearLayout?
        bindings[16] as ConstraintLayout?
        setContainedBinding(this.adContainer)
        this.awayImage.setTag(null)
        this.homeImage.setTag(null)
        (bindings[1] as ConstraintLayout).setTag(null)
        this.awayTeam = bindings[11] as TextView
        this.awayTeam.setTag(null)
        this.divider = bindings[14] as ListDividerBinding
        setContainedBinding(this.divider)
        this.live = bindings[2] as TextView
        this.live.setTag(null)
        this.match = bindings[3] as TextView
        this.match.setTag(null)
        this.matchDefaultGravity = this.match.getGravity()
        this.matchTime = bindings[4] as TextView
        this.matchTime.setTag(null)
        this.layoutScore = (bindings[5] as LinearLayout).also {
            it.setTag(null)
        }
        this.score = (bindings[6] as TextView).also {
            it.setTag(null)
        }
        this.textViewScoreAway = (bindings[7] as TextView).also {
            it.setTag(null)
        }
        this.textViewScoreHome = (bindings[9] as TextView).also {
            it.setTag(null)
        }
        this.rootLayout.setTag(null)
        this.textViewDivider.setTag(null)

        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigned rather than OR-ed, because 0x4 falls inside the 0x6 mask that guards every
            // view write, so it covers the item bit.
            mDirtyFlags = 0x4
        }
        adContainer.invalidateAll()
        divider.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // Pending work in either included binding also counts, since executeBindings runs both of
        // them.
        if (adContainer.hasPendingBindings()) {
            return true
        }
        if (divider.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Returns false for any value; setItem is the path that stores an item.
     */
    override fun y(variable: Any?): Boolean {
        return false
    }

    override fun setItem(item: MatchesItem?) {
        this.item = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2
        }
        notifyPropertyChanged(40)
        super.requestRebind()
    }

    public override fun r(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        when (localFieldId) {
            // Only the CONTAINER slot is dispatched; any other local field id is ignored and
            // returns false.
            CONTAINER -> return onChangeContainer(`object` as AdContainerBinding?, fieldId)
        }
        return false
    }

    private fun onChangeContainer(
            container: AdContainerBinding?,
            fieldId: Int): Boolean {
        when (fieldId) {
            // Field id 0 sets bit 0x1. That bit lies outside the 0x6 mask, so on its own it
            // rewrites none of this row's views and only leads to the included bindings being run.
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val myItem: MatchesItem? = item
        // 0x6 is the item bit plus the full-refresh bit; every derived value below is computed
        // only when one of them is set.
        val dirtyFlagsAndItem = dirtyFlags and 0x6L
        var liveVisibility = 0
        val homeScoreText: String?
        val matchItemHomeImageName: String?
        val matchItemHomeName: String?
        val matchItemAwayName: String?
        val matchItemAwayImageName: String?
        val matchTimeVisibility: Int
        val myItemMatch: Match?
        val awayScoreText: String?
        val layoutScoreVisibility: Int
        if (dirtyFlagsAndItem != 0L) {
            val notStartedValue = MatchStateEnum.NOT_STARTED.value
            val inProgressValue = MatchStateEnum.IN_PROGRESS.value
            myItemMatch = myItem?.match
            val matchItemMatchStatusType: String?
            val matchItemAwayTeam: AwayTeam?
            val matchItemHomeTeam: HomeTeam?
            if (myItemMatch != null) {
                matchItemMatchStatusType = myItemMatch.statusType
                matchItemAwayTeam = myItemMatch.awayTeam
                matchItemHomeTeam = myItemMatch.homeTeam
            } else {
                matchItemMatchStatusType = null
                matchItemAwayTeam = null
                matchItemHomeTeam = null
            }
            val matchItemStatusTypeEqualsMyItemMatchStatusEnumNOTSTARTED: Boolean
            val matchItemStatusTypeEqualsMyItemMatchStatusEnumINPROGRESS: Boolean
            // Status checks are plain string equality against the enum values; a null status
            // matches neither.
            if (matchItemMatchStatusType != null) {
                matchItemStatusTypeEqualsMyItemMatchStatusEnumNOTSTARTED = matchItemMatchStatusType == notStartedValue
                matchItemStatusTypeEqualsMyItemMatchStatusEnumINPROGRESS = matchItemMatchStatusType == inProgressValue
            } else {
                matchItemStatusTypeEqualsMyItemMatchStatusEnumNOTSTARTED = false
                matchItemStatusTypeEqualsMyItemMatchStatusEnumINPROGRESS = false
            }
            if (dirtyFlagsAndItem != 0L) {
                if (matchItemStatusTypeEqualsMyItemMatchStatusEnumNOTSTARTED) {
                    dirtyFlags = dirtyFlags or 0x40L
                } else {
                    dirtyFlags = dirtyFlags or 0x20L
                }
            }
            if (dirtyFlags and 0x6L != 0L) {
                if (matchItemStatusTypeEqualsMyItemMatchStatusEnumINPROGRESS) {
                    dirtyFlags = dirtyFlags or 0x10L or 0x100L
                } else {
                    dirtyFlags = dirtyFlags or 0x8L or 0x80L
                }
            }
            val matchItemAwayScore: Int?
            if (matchItemAwayTeam != null) {
                matchItemAwayImageName = matchItemAwayTeam.imageName
                matchItemAwayName = matchItemAwayTeam.name
                matchItemAwayScore = matchItemAwayTeam.score
            } else {
                matchItemAwayImageName = null
                matchItemAwayName = null
                matchItemAwayScore = null
            }
            val matchItemHomeScore: Int?
            if (matchItemHomeTeam != null) {
                matchItemHomeScore = matchItemHomeTeam.score
                matchItemHomeName = matchItemHomeTeam.name
                matchItemHomeImageName = matchItemHomeTeam.imageName
            } else {
                matchItemHomeImageName = null
                matchItemHomeScore = null
                matchItemHomeName = null
            }
            // Worked example: NOT_STARTED hides the score block (GONE), keeps matchTime INVISIBLE
            // and leaves live and match VISIBLE. IN_PROGRESS shows the score block and matchTime
            // and makes live and match INVISIBLE. Any other status, or none, shows the score
            // block, live and match, with matchTime INVISIBLE.
            layoutScoreVisibility = if (matchItemStatusTypeEqualsMyItemMatchStatusEnumNOTSTARTED) View.GONE else View.VISIBLE
            matchTimeVisibility = if (matchItemStatusTypeEqualsMyItemMatchStatusEnumINPROGRESS) View.VISIBLE else View.INVISIBLE
            if (matchItemStatusTypeEqualsMyItemMatchStatusEnumINPROGRESS) {
                liveVisibility = View.INVISIBLE
            }
            // A missing team or score gives null text instead of a number.
            awayScoreText = matchItemAwayScore?.toString()
            homeScoreText = matchItemHomeScore?.toString()
        } else {
            // These defaults never reach a view, because the view block below is guarded by the
            // same 0x6 test as this branch.
            matchTimeVisibility = 0
            layoutScoreVisibility = 0
            homeScoreText = null
            matchItemAwayName = null
            matchItemAwayImageName = null
            myItemMatch = null
            awayScoreText = null
            matchItemHomeImageName = null
            matchItemHomeName = null
        }

        // batch finished
        if (dirtyFlags and 0x6L != 0L) {
            // Both logos load with the same image type and size; a null image name is passed on
            // unchanged.
            val imageType = ImageUtil.ImageType.TAG
            val imageSize = ImageUtil.ImageSize.SMALL
            BindingAdapters.loadImage(this.awayImage, matchItemAwayImageName, imageType, imageSize, false, 0)
            BindingAdapters.loadImage(this.homeImage, matchItemHomeImageName, imageType, imageSize, false, 0)
            TextAdapter.setText(this.awayTeam, matchItemAwayName)
            this.live.setVisibility(liveVisibility)
            BindingAdapters.setHomeScore(this.live, myItemMatch)
            this.match.setVisibility(liveVisibility)
            val matchView = this.match
            val statusType: String? = myItemMatch?.statusType
            // Finished or cancelled matches show statusShort. A not-started match with a date
            // shows that date parsed and reformatted, centred. Any other status clears the text and
            // restores the layout's gravity.
            if (statusType != MatchStateEnum.FINISHED.value
                    && statusType != MatchStateEnum.CANCELLED.value) {
                if (statusType == MatchStateEnum.NOT_STARTED.value
                        && myItemMatch!!.date != null) {
                    // value not used
                    val locale: Locale = AppLocale.locale
                    val date = myItemMatch.date
                    if (date != null) {
                        matchView.setText(DateUtils2.formatDate(DateUtils2.parseDate(date)))
                        // Only the branch below restores matchDefaultGravity. The finished or
                        // cancelled branch sets the text without touching gravity.
                        matchView.setGravity(Gravity.CENTER)
                    }
                } else {
                    matchView.setText(null as CharSequence?)
                    matchView.setGravity(matchDefaultGravity)
                }
            } else {
                matchView.setText(myItemMatch!!.statusShort)
            }
            this.matchTime.setVisibility(matchTimeVisibility)
            BindingAdapters.setMatchStatus(this.matchTime, myItemMatch)
            this.layoutScore.setVisibility(layoutScoreVisibility)
            // score gets the home score and textViewScoreAway the away score, and setLiveState is
            // then applied to both with the same match.
            TextAdapter.setText(this.score, homeScoreText)
            BindingAdapters.setLiveState(this.score, myItemMatch)
            TextAdapter.setText(this.textViewScoreAway, awayScoreText)
            BindingAdapters.setLiveState(this.textViewScoreAway, myItemMatch)
            // textViewScoreHome receives the home team's name, not a score.
            TextAdapter.setText(this.textViewScoreHome, matchItemHomeName)
            // The last line's text comes from the whole item, not just its match.
            BindingAdapters.setProgramTime(this.textViewDivider, myItem)
        }
        // Both included bindings run on every call, whatever bits were set.
        ViewDataBinding.executeBindingsOn(adContainer)
        ViewDataBinding.executeBindingsOn(divider)
    }

    companion object {
        private val sIncludes: IncludedLayouts
        @JvmField
        val sViewsWithIds: SparseIntArray
        /**
         * Local field id that r maps to the ad container.
         */
        private const val CONTAINER = 0

        init {
            // The view in slot 0 includes ad_container as slot 13, and the view in slot 1 includes
            // list_divider as slot 14. The id-only views below take slots 15 to 20.
            val includes = IncludedLayouts(21)
            includes.setIncludes(0, arrayOf("ad_container"), intArrayOf(13), intArrayOf(R.layout.ad_container))
            includes.setIncludes(1, arrayOf("list_divider"), intArrayOf(14), intArrayOf(R.layout.list_divider))
            sIncludes = includes
            val viewsWithIds = SparseIntArray()
            viewsWithIds.put(R.id.time_and_score_ll, 15)
            viewsWithIds.put(R.id.time_ll, 16)
            viewsWithIds.put(R.id.guideline, 17)
            viewsWithIds.put(R.id.teams_ll, 18)
            viewsWithIds.put(R.id.home_team_ll, 19)
            viewsWithIds.put(R.id.away_team_ll, 20)
            sViewsWithIds = viewsWithIds
        }
    }
}
