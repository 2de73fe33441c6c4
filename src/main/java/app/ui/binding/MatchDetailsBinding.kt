/*
 * Binds the match-details layout to two view models. A MatchDetailsFragmentViewModel supplies the
 * match through its events LiveData, and a MatchPushPreferenceViewModel's pushEnabled flag shows
 * or hides the notification button. Setters and change callbacks OR bits into componentMSIdx under
 * a lock, and h() takes and clears that mask, then rebinds only the view groups whose bits are
 * set. The match drives team names, logos, scores, a kick-off countdown and a live-minute badge.
 * Four ClickListener callbacks route taps back into onClick by number, to navigate up, open the
 * notification dialog or open a team's club graph.
 */
package app.ui.binding

import android.os.Bundle
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import dk.zenmero.R
import dk.zenmero.common.enums.MatchShortStateEnum
import dk.zenmero.common.enums.MatchStateEnum
import dk.zenmero.common.utils.ImageUtil.ImageSize
import dk.zenmero.common.utils.ImageUtil.ImageType
import dk.zenmero.networking.Match
import dk.zenmero.networking.MatchDetailsResponseDTO
import app.adapters.BindingAdapters
import app.auth.AuthStateManager
import app.ui.binding.handlers.ClickHandler
import app.ui.binding.handlers.ClickListener
import app.article.NoOpDialogListener
import app.media.DateUtils2
import app.dialog.DialogClickHandler
import navigation.NavigationHelper
import ui2.MatchCountdownTimer
import app.consent4.DialogShowListener
import ui2.MatchCountdownTimer as DrawableUtils
import app.matchdetails.formation.MatchDetailsFragmentViewModel
import app.matchdetails.formation.MatchPushPreferenceViewModel
import navigation.NavigationHelper as ViewNavigator
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Hands the views in fixed slots of the bindings array to MainActivityBinding2; slot 0 is the root
 * CoordinatorLayout, and slots 14 to 26 match the ids in sViewsWithIds. A slot holding a view of
 * another type fails its cast with ClassCastException.
 */
class MatchDetailsBinding private constructor(view: View, bindings: Array<Any?>) : MainActivityBinding2(
    null,
    view,
    bindings[14] as AppBarLayout?,
    bindings[11] as FrameLayout?,
    bindings[12] as ImageView?,
    bindings[13] as TextView?,
    bindings[6] as TextView?,
    bindings[1] as FrameLayout?,
    bindings[3] as TextView?,
    bindings[21] as LinearLayout?,
    bindings[8] as FrameLayout?,
    bindings[9] as ImageView?,
    bindings[10] as TextView?,
    bindings[4] as TextView?,
    bindings[22] as MotionLayout?,
    bindings[2] as FrameLayout?,
    bindings[5] as TextView?,
    bindings[18] as View?,
    bindings[23] as View?,
    bindings[25] as SwipeRefreshLayout?,
    bindings[24] as TabLayout?,
    bindings[7] as TextView?,
    bindings[26] as ViewPager2?
), ClickHandler {
    /**
     * The count 27 covers slot indexes 0 through 26, which the private constructor reads.
     */
    constructor(view: View) : this(view, androidx.databinding.s_2.q(view, 27, null, sViewsWithIds))

    /**
     * Dirty mask: bit 1 is an events LiveData change, 2 a pushEnabled change, 4 a new push view
     * model, 8 a new fragment view model and 16 a full rebind. It is only read and written inside
     * synchronized(this), and the -1 start is replaced by 16 when init calls o().
     */
    @JvmField
    var componentMSIdx: Long = -1L
    /**
     * The callbacks carry ids 1 to 4, which onClick switches on; h() attaches 4 to headerFrame, 1
     * to searchFrame, 3 to sortFrame and 2 to emptyFrame.
     */
    @JvmField
    val mCallback4: ClickListener
    @JvmField
    val mCallback1: ClickListener
    @JvmField
    val mCallback2: ClickListener
    @JvmField
    val mCallback3: ClickListener

    companion object {
        /**
         * Maps layout ids to slot indexes in the bindings array; filled once in the companion init
         * and shared by every instance.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.app_bar, 14)
            sViewsWithIds.put(R.id.collapsing_toolbar_layout, 15)
            sViewsWithIds.put(R.id.toolbar, 16)
            sViewsWithIds.put(R.id.toolbar_ll, 17)
            sViewsWithIds.put(R.id.status_bar_placeholder, 18)
            sViewsWithIds.put(R.id.close_iv, 19)
            sViewsWithIds.put(R.id.options_iv, 20)
            sViewsWithIds.put(R.id.dynamic_toolbar_content, 21)
            sViewsWithIds.put(R.id.motion_layout, 22)
            sViewsWithIds.put(R.id.status_bar_placeholder_ml, 23)
            sViewsWithIds.put(R.id.tab_layout, 24)
            sViewsWithIds.put(R.id.swipe_refresh_layout, 25)
            sViewsWithIds.put(R.id.view_pager, 26)
        }
    }

    /**
     * The callbacks are assigned before o() marks everything dirty, so they exist when the full
     * rebind attaches them as click listeners.
     */
    init {
        headerFrame.tag = null
        logo.tag = null
        titleText.tag = null
        subtitleText.tag = null
        searchFrame.tag = null
        filterText.tag = null
        sortFrame.tag = null
        sortIcon.tag = null
        sortText.tag = null
        homeScore.tag = null
        (bindings[0] as CoordinatorLayout).tag = null
        emptyFrame.tag = null
        emptyText.tag = null
        badgeText.tag = null
        x(view)
        mCallback4 = ClickListener(this, 4)
        mCallback1 = ClickListener(this, 1)
        mCallback2 = ClickListener(this, 2)
        mCallback3 = ClickListener(this, 3)
        // Sets the mask to 16, and that bit alone makes the next h() bind every group.
        o()
    }

    /**
     * Stores the push view model in tabItemModel; the names are crossed, so setTabModel fills
     * tabItemModel. Bit 4 lies only in the 0x16 group, so only the notification-button visibility
     * is recomputed.
     */
    override fun setTabModel(tabItemModel: MatchPushPreferenceViewModel?) {
        this.tabItemModel = tabItemModel
        synchronized(this) {
            this.componentMSIdx = this.componentMSIdx or 4L
        }
        super.g(64)
        super.t()
    }

    /**
     * Stores the fragment view model in tabModel, which onClick and the match group read; bit 8
     * lies in 0x19, so only the match views rebind.
     */
    override fun setTabItemModel(pushPreferenceViewModel: MatchDetailsFragmentViewModel?) {
        this.tabModel = pushPreferenceViewModel
        synchronized(this) {
            this.componentMSIdx = this.componentMSIdx or 8L
        }
        super.g(86)
        super.t()
    }

    /**
     * Dispatches on the callback id. Each branch does nothing when tabModel is null, and for ids 1
     * and 2 also when its fragment is null.
     */
    override fun onClick(context: Int, view: View) {
        when (context) {
            1 -> {
                val awayTextLiveData = this.tabModel
                if (awayTextLiveData != null) {
                    val fragment = awayTextLiveData.fragment
                    if (fragment != null) {
                        // Id 1 comes from searchFrame and pops the navigation back stack.
                        NavigationHelper.findNavController(fragment)
                            .navigateUp()
                    }
                }
            }

            2 -> {
                val pushPreferenceViewModel2 = this.tabModel
                if (pushPreferenceViewModel2 != null) {
                    val fragment3 = pushPreferenceViewModel2.fragment
                    if (fragment3 != null) {
                        // Guests are sent to the intro dialog with an empty bundle instead of the
                        // notification dialog.
                        if (!AuthStateManager.isLoggedIn()) {
                            val argsBundle = Bundle()
                            NavigationHelper.findNavController(fragment3)
                                .navigate(R.id.introDialog, argsBundle, null)
                        } else {
                            val pushViewModel = fragment3.pushPreferenceViewModel
                            // The dialog opens only while cardAlerts is false; when it is true the
                            // tap does nothing.
                            if (!pushViewModel.cardAlerts.get()) {
                                val title = fragment3.getString(R.string.match_details_notifications_dialog_title)
                                val msg = fragment3.getString(R.string.match_details_notifications_dialog_message)
                                val cancel = fragment3.getString(R.string.match_details_notifications_dialog_cancel)
                                val liveEnabled = fragment3.pushPreferenceViewModel.preference?.pushPreferences?.live == true
                                // Both live and result notifications on means the dialog offers to turn them off
                                val booleanValue = if (liveEnabled) {
                                    fragment3.pushPreferenceViewModel.preference?.pushPreferences?.results == true
                                } else {
                                    false
                                }
                                // Example: live true with results true selects the off label,
                                // while live true with results null selects the on label.
                                val stateBundle = if (booleanValue) R.string.match_details_notifications_dialog_off else R.string.match_details_notifications_dialog_on
                                val lookup = fragment3.getString(stateBundle)
                                // The dialog and the progress-bar binding are stored on the
                                // fragment as dialogHost and secondaryBinding, and each later step
                                // re-reads dialogHost, skipping that step if it is null.
                                val alertDialog3 = AlertDialog.Builder(fragment3.requireContext())
                                    .create()
                                fragment3.dialogHost = alertDialog3
                                if (alertDialog3 != null) {
                                    alertDialog3.setTitle(title)
                                }
                                val of = LayoutInflater.from(fragment3.requireContext())
                                val ll = DataBindingUtil.inflate(of, R.layout.progress_bar, null, false) as ProgressBarBinding
                                fragment3.secondaryBinding = ll
                                val alertDialog5 = fragment3.dialogHost
                                if (alertDialog5 != null) {
                                    alertDialog5.setMessage(msg)
                                }
                                val alertDialog7 = fragment3.dialogHost
                                if (alertDialog7 != null) {
                                    // -1 is DialogInterface.BUTTON_POSITIVE; its click listener is
                                    // NoOpDialogListener, and the DialogShowListener(fragment3, 1)
                                    // added below runs when the dialog appears.
                                    alertDialog7.setButton(-1, lookup, NoOpDialogListener())
                                }
                                val alertDialog2 = fragment3.dialogHost
                                if (alertDialog2 != null) {
                                    alertDialog2.setOnShowListener(DialogShowListener(fragment3, 1))
                                }
                                val alertDialog4 = fragment3.dialogHost
                                if (alertDialog4 != null) {
                                    // -2 is DialogInterface.BUTTON_NEGATIVE, labelled with the
                                    // cancel string and handled by DialogClickHandler(fragment3,
                                    // 1).
                                    alertDialog4.setButton(-2, cancel, DialogClickHandler(fragment3, 1))
                                }
                                val alertDialog6 = fragment3.dialogHost
                                if (alertDialog6 != null) {
                                    val root: View? = fragment3.secondaryBinding?.f
                                    // Puts the progress bar layout in as the dialog's custom view
                                    alertDialog6.setView(root)
                                }
                                // alertDialog6 was read from dialogHost just above, so the dialog
                                // that got the custom view is the one shown.
                                if (alertDialog6 != null) {
                                    alertDialog6.show()
                                }
                                // AlertDialog creates its buttons when shown, so getButton is
                                // called only after show(); earlier it would return null and the
                                // colors would be skipped.
                                val alertDialog8 = fragment3.dialogHost
                                if (alertDialog8 != null) {
                                    val positiveButton = alertDialog8.getButton(-1)
                                    if (positiveButton != null) {
                                        positiveButton.setTextColor(android.graphics.Color.BLACK)
                                    }
                                }
                                val alertDialog9 = fragment3.dialogHost
                                if (alertDialog9 != null) {
                                    val negativeButton = alertDialog9.getButton(-2)
                                    if (negativeButton != null) {
                                        negativeButton.setTextColor(android.graphics.Color.DKGRAY)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            3 -> {
                val pushPreferenceViewModel = this.tabModel
                if (pushPreferenceViewModel != null) {
                    // Id 3 comes from sortFrame and opens the club graph for the home team. A
                    // missing id or name becomes an empty string, while a missing color stays
                    // null; the DTO is re-read from events.value for each field.
                    val stateList = pushPreferenceViewModel.events
                    val idResponse = stateList.value as MatchDetailsResponseDTO?
                    val teamId = (idResponse?.match?.homeTeam?.id ?: "").toString()
                    val nameResponse = stateList.value as MatchDetailsResponseDTO?
                    val teamName = (nameResponse?.match?.homeTeam?.name ?: "").toString()
                    val colorResponse = stateList.value as MatchDetailsResponseDTO?
                    val teamColor = colorResponse?.match?.homeTeam?.color
                    val directions = app.ui2.ActionGlobalClubGraph(teamId, teamName, "match", teamColor)
                    ViewNavigator.findNavController(view).navigate(directions)
                }
            }

            4 -> {
                // Id 4 comes from headerFrame and does the same for the away team.
                val pushPreferenceViewModel3 = this.tabModel
                if (pushPreferenceViewModel3 != null) {
                    val aspectX = pushPreferenceViewModel3.events
                    val idResponse = aspectX.value as MatchDetailsResponseDTO?
                    val teamId = (idResponse?.match?.awayTeam?.id ?: "").toString()
                    val nameResponse = aspectX.value as MatchDetailsResponseDTO?
                    val teamName = (nameResponse?.match?.awayTeam?.name ?: "").toString()
                    val colorResponse = aspectX.value as MatchDetailsResponseDTO?
                    val teamColor = colorResponse?.match?.awayTeam?.color
                    val directions = app.ui2.ActionGlobalClubGraph(teamId, teamName, "match", teamColor)
                    ViewNavigator.findNavController(view).navigate(directions)
                }
            }
        }
    }

    /**
     * Takes the mask and clears it under the lock, so changes arriving during the bind set fresh
     * bits for the next pass. Example: after o() the mask 16 hits 0x16, 0x19 and 0x10, so every
     * group binds; a pushEnabled change sets only bit 2, which hits 0x16 alone.
     */
    override fun h() {
        var dirtyFlags: Long = 0L
        synchronized(this) {
            dirtyFlags = this.componentMSIdx
            this.componentMSIdx = 0L
        }
        val pushViewModel = this.tabItemModel
        val fragmentViewModel = this.tabModel
        // 0x16 is 16|4|2, meaning a full rebind, a new push view model or a pushEnabled change.
        val visibilityFlags = dirtyFlags and 0x16L
        var visibility = 0
        if (visibilityFlags != 0L) {
            val showButton = pushViewModel?.pushEnabled
            // pushEnabled is passed under local id 1, the id that r() turns into bit 2.
            A(1, showButton)
            val isShown = showButton?.get() ?: false
            if (visibilityFlags != 0L) {
                dirtyFlags = dirtyFlags or if (isShown) 64L else 32L
            }
            // 4 is View.INVISIBLE and 0 is View.VISIBLE; a null view model or null flag counts as
            // false and hides emptyFrame while keeping its space.
            visibility = if (!isShown) 4 else 0
        }
        // 0x19 is 16|8|1, meaning a full rebind, a new fragment view model or a change in the
        // events LiveData.
        val matchFlags = 0x19L and dirtyFlags
        val match: Match?
        val homeName: String?
        val awayName: String?
        val homeScoreText: String?
        val awayImageName: String?
        val awayScoreText: String?
        val homeImageName: String?
        if (matchFlags != 0L) {
            val events = fragmentViewModel?.events
            // Registered under local id 0, which r() turns into bit 1, so a new events value
            // selects this group again.
            updateLiveDataRegistration(0, events)
            val dto = events?.value as MatchDetailsResponseDTO?
            match = dto?.match
            val homeTeam = match?.homeTeam
            val awayTeam = match?.awayTeam
            val homeTeamScore = homeTeam?.score
            homeImageName = homeTeam?.imageName
            homeName = homeTeam?.name
            awayImageName = awayTeam?.imageName
            val awayTeamScore = awayTeam?.score
            awayName = awayTeam?.name
            // Scores become strings only when non-null; a null score passes null to setText.
            homeScoreText = homeTeamScore?.toString()
            awayScoreText = awayTeamScore?.toString()
        } else {
            // These nulls are never bound, since every use sits behind the same matchFlags test.
            match = null
            awayScoreText = null
            homeScoreText = null
            homeName = null
            awayName = null
            homeImageName = null
            awayImageName = null
        }
        // Listeners attach only on a full rebind (bit 16), as the callback objects never change.
        if ((dirtyFlags and 0x10L) != 0L) {
            this.headerFrame.setOnClickListener(this.mCallback4)
            this.searchFrame.setOnClickListener(this.mCallback1)
            this.sortFrame.setOnClickListener(this.mCallback3)
            this.emptyFrame.setOnClickListener(this.mCallback2)
        }
        if (matchFlags != 0L) {
            val dailyMotionId = ImageType.TAG
            val swipeListener = ImageSize.MEDIUM
            // The away team fills logo, titleText and subtitleText, and the home team fills
            // sortIcon, sortText and homeScore, both logos as ImageType.TAG at ImageSize.MEDIUM.
            app.adapters.BindingAdapters.loadImage(
                this.logo,
                awayImageName,
                dailyMotionId,
                swipeListener,
                false,
                0
            )
            BindingAdapters.setText(this.titleText, awayName)
            BindingAdapters.setText(this.subtitleText, awayScoreText)
            BindingAdapters.setLiveState(
                this.subtitleText,
                match
            )
            val filterText: TextView = this.filterText
            // Before kick-off: a live countdown on match day, otherwise the days left or the short status
            run countdown@{
                // The timer is held in DrawableUtils.countDownTimer, one static slot shared by
                // every binding, so any running timer is cancelled before a new one takes its
                // place.
                val statusType = match?.statusType
                if (match != null && statusType != null && statusType == MatchStateEnum.NOT_STARTED.value) {
                    filterText.setVisibility(0)
                    val time2 = Calendar.getInstance().getTime()
                    val date3: Date?
                    if (match.date == null) {
                        val dates = match.dates
                        date3 = if (dates != null) {
                            val date = dates.date
                            if (date != null) DateUtils2.parseDate(date) else null
                        } else {
                            null
                        }
                    } else {
                        // The elvis re-reads the property; if it reads null, only the rest of this
                        // run block is skipped, and the bindings after it still run.
                        val date = match.date ?: return@countdown
                        date3 = DateUtils2.parseDate(date)
                    }
                    Calendar.getInstance().setTime(time2)
                    val calendarInstance = Calendar.getInstance()
                    if (date3 != null) {
                        calendarInstance.setTime(date3)
                        val i2 = calendarInstance.getTimeInMillis() - Calendar.getInstance().getTimeInMillis()
                        // toDays truncates toward zero, so any span under 24 hours either way
                        // gives 0. Example: +5 h starts the countdown with 18,000,000 ms, and -23
                        // h also gives 0 and starts it with a negative span.
                        val millis = TimeUnit.MILLISECONDS.toDays(i2)
                        val resources = filterText.context
                        if (millis == 0L) {
                            val countDown = MatchCountdownTimer(i2, filterText, match, resources)
                            val countDownTimer = DrawableUtils.countDownTimer
                            if (countDownTimer != null) {
                                countDownTimer.cancel()
                            }
                            DrawableUtils.countDownTimer = countDown
                            countDown.start()
                        } else {
                            val status_short = match.statusShort
                            // A day or more past kick-off with a non-empty statusShort shows that
                            // status; otherwise the count is formatted, e.g. 3 with R.string.days,
                            // and 1 or -1 with R.string.day.
                            if (millis < 0L && status_short != null && status_short.length != 0) {
                                filterText.setText(match.statusShort)
                            } else if (millis != 1L && millis != -1L) {
                                val linkSource2 = filterText.getResources().getString(R.string.days)
                                val daysDisplay2 = String.format(linkSource2, millis)
                                filterText.setText(daysDisplay2)
                            } else {
                                val linkSource = filterText.getResources().getString(R.string.day)
                                val daysDisplay = String.format(linkSource, millis)
                                filterText.setText(daysDisplay)
                            }
                        }
                    }
                } else {
                    // Any state other than NOT_STARTED, including a null match, stops the shared
                    // timer, clears filterText and makes it invisible.
                    val decompressedSizeProvider = DrawableUtils.countDownTimer
                    if (decompressedSizeProvider != null) {
                        decompressedSizeProvider.cancel()
                    }
                    filterText.setText("")
                    filterText.setVisibility(4)
                }
            }
            app.adapters.BindingAdapters.loadImage(
                this.sortIcon,
                homeImageName,
                dailyMotionId,
                swipeListener,
                false,
                0
            )
            BindingAdapters.setText(this.sortText, homeName)
            BindingAdapters.setText(this.homeScore, homeScoreText)
            BindingAdapters.setLiveState(
                this.homeScore,
                match
            )
            BindingAdapters.setLiveState(
                this.emptyText,
                match
            )
            val softwareVersion: TextView = this.badgeText
            // While in progress, half-time shows statusShort, a known minute shows e.g. time 67 as
            // "67´", and a missing minute falls back to statusShort; other states show
            // statusShort, or null when match is null.
            if (match != null && match.statusType == MatchStateEnum.IN_PROGRESS.value) {
                val status_short2 = match.statusShort
                if (status_short2 != null && status_short2 == MatchShortStateEnum.HALF_TIME.value) {
                    softwareVersion.setText(match.statusShort)
                } else {
                    if (match.time == null) {
                        softwareVersion.setText(match.statusShort)
                    } else {
                        softwareVersion.setText("${match.time}\u00b4")
                    }
                }
            } else {
                softwareVersion.setText(if (match != null) match.statusShort else null)
            }
            BindingAdapters.setLiveState(
                this.badgeText,
                match
            )
        }
        // Same 0x16 test as visibilityFlags, so visibility here is the value computed above rather
        // than the default 0.
        if ((dirtyFlags and 0x16L) != 0L) {
            this.emptyFrame.setVisibility(visibility)
        }
    }

    /**
     * Reports whether any bits are pending, including the lone bit 16 left by o().
     */
    override fun m(): Boolean {
        synchronized(this) {
            return if (this.componentMSIdx != 0L) true else false
        }
    }

    /**
     * Assigns rather than ORs, since bit 16 alone selects every group in h().
     */
    override fun o() {
        synchronized(this) {
            this.componentMSIdx = 16L
        }
        super.t()
    }

    /**
     * Local id 0 is the events LiveData and 1 is the pushEnabled flag, matching the ids used in
     * h(). Only fieldId 0 sets a bit and returns true; other field ids return false, and unknown
     * local ids return false at once.
     */
    override fun r(localFieldId: Int, fieldId: Int, varName3: Any?): Boolean {
        var changed = false
        when (localFieldId) {
            0 -> {
                val value = varName3 as androidx.lifecycle.MutableLiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        this.componentMSIdx = this.componentMSIdx or 1L
                        changed = true
                    }
                }
            }
            1 -> {
                val value2 = varName3 as ObservableBoolean?
                if (fieldId == 0) {
                    synchronized(this) {
                        this.componentMSIdx = this.componentMSIdx or 2L
                        changed = true
                    }
                }
            }
            else -> return false
        }
        return changed
    }

    /**
     * Every variable is routed to setTabItemModel. A value not of type
     * MatchDetailsFragmentViewModel throws ClassCastException; otherwise the result is always
     * true.
     */
    override fun y(variable: Any?): Boolean {
        setTabItemModel(variable as MatchDetailsFragmentViewModel?)
        return true
    }
}
