/*
 * Binds the table details screen to a TableDetailsViewModel: observable title and subtitle feed
 * the included toolbar, contentVisible toggles the scroll view, and empty swaps the match list for
 * the empty-state view. The toolbar's navigation click navigates up from the model's fragment, and
 * its action click opens a bottom-sheet number picker listing the seasons of the tournament page's
 * first standing. Changes accumulate as bits in mDirtyFlags under the binding's lock.
 * executeBindings takes the mask, updates only the affected views, then runs pending bindings of
 * the toolbar and the three ad-container bindings held as chips. invalidateAll resets this binding
 * and all four children together.
 */
package app.ui.binding

import android.app.Activity
import android.util.DisplayMetrics
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import app.match.PickerValueListener
import app.match.TableDetailsViewModel
import app.ui.binding.handlers.ClickHandler as ClickCallback
import app.ui.binding.handlers.ClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.ChipGroup
import dk.zenmero.R
import dk.zenmero.mustacheSDK.EmptyStateView
import dk.zenmero.networking.Season
import dk.zenmero.networking.TournamentPageResponseDTO
import dk.zenmero.tabledetails.TableDetailsFragment
import kotlin.jvm.internal.Ref
import navigation.NavigationHelper
import app.media.DateUtils2 as DisplayUtils
import app.match.SeasonPickListener
import app.ui.binding.ToolbarBinding6 as ToolbarTableDetailsBinding
import app.ui.binding.NumberPickerDialogBinding as SeasonPickerBinding

class TableDetailsFragmentBinding private constructor(root: View, childs: Array<Any?>) : MatchListBinding(
    null,
    root,
    childs[6] as AdContainerBinding?,
    childs[7] as AdContainerBinding?,
    childs[8] as AdContainerBinding?,
    childs[10] as ViewPager2?,
    childs[17] as ChipGroup?,
    childs[16] as FrameLayout?,
    childs[4] as EmptyStateView?,
    childs[15] as LinearLayout?,
    childs[3] as RecyclerView?,
    childs[13] as ChipGroup?,
    childs[12] as FrameLayout?,
    childs[14] as RecyclerView?,
    childs[1] as NestedScrollView?,
    childs[9] as SwipeRefreshLayout?
), ClickCallback {
    /**
     * Bit layout: 0x1, 0x2 and 0x20 for the three chips, 0x4 contentVisible, 0x8 title, 0x10
     * subtitle, 0x40 empty, 0x80 new model, 0x100 one-time setup.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val mToolbarBinding: ToolbarTableDetailsBinding

    @JvmField
    val mCallback2: ClickListener

    @JvmField
    val mCallback1: ClickListener

    init {
        // Registering the included bindings ties their change notifications to onFieldChange slots
        // 0, 1 and 5.
        setContainedBinding(firstChip)
        setContainedBinding(secondChip)
        setContainedBinding(thirdChip)
        emptyState.tag = null
        firstList.tag = null
        // Slot 5 is where sIncludes places the included toolbar layout.
        mToolbarBinding = childs[5] as ToolbarTableDetailsBinding
        setContainedBinding(mToolbarBinding)
        (childs[0] as LinearLayout).tag = null
        (childs[2] as LinearLayout).tag = null
        scrollView.tag = null
        setRootTag(root)
        // listeners
        mCallback2 = ClickListener(this, 2)
        mCallback1 = ClickListener(this, 1)
        invalidateAll()
    }

    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 18, sIncludes, sViewsWithIds))

    override fun setMatchListModel(matchListModel: TableDetailsViewModel?) {
        this.matchListModel = matchListModel
        synchronized(this) {
            // 0x80 is part of each mask 0x184, 0x188, 0x190 and 0x1c0, so a new model makes the
            // next pass re-read all four observables.
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(86)
        super.requestRebind()
    }

    override fun onClick(callbackId: Int, sourceView: View) {
        val tmpView = matchListModel
        // Both branches do nothing when no model or no fragment is available.
        if (callbackId == 1) {
            if (tmpView != null) {
                val frag: TableDetailsFragment? = tmpView.fragment
                if (frag != null) {
                    NavigationHelper.findNavController(frag).navigateUp()
                }
            }
        } else if (callbackId == 2) {
            if (tmpView != null) {
                val frag: TableDetailsFragment? = tmpView.fragment
                if (frag != null) {
                    val tournamentPage: TournamentPageResponseDTO? =
                        frag.tournamentViewModel.tournamentPage.value as TournamentPageResponseDTO?
                    val allSeasons: List<Season?> = tournamentPage?.standings?.firstOrNull()?.seasons ?: emptyList()
                    // Only the first standing's seasons are offered; a missing page, standings or
                    // season list gives an empty list and the click does nothing.
                    if (allSeasons.isEmpty()) {
                        return
                    }
                    val applySeasonChanges = BottomSheetDialog(frag.requireContext())
                    // One holder is handed to both listeners below, so they share the same current
                    // selection.
                    val selectedSeasonLocal = Ref.ObjectRef<Season?>()
                    // The starting selection is the first standing's current season, read from the
                    // same live value.
                    val selected: TournamentPageResponseDTO? =
                        frag.tournamentViewModel.tournamentPage.value as TournamentPageResponseDTO?
                    selectedSeasonLocal.element = selected?.standings?.firstOrNull()?.season
                    val season_picker_binding: SeasonPickerBinding =
                        DataBindingUtil.inflate(frag.layoutInflater, R.layout.season_picker, null, false)
                    // The done button receives the fragment, the shared selection and the dialog.
                    val cancelSeasonChanges =
                        SeasonPickListener(frag, selectedSeasonLocal, applySeasonChanges)
                    season_picker_binding.doneButton.setOnClickListener(cancelSeasonChanges)
                    val allSeasonsName: List<String?> = allSeasons.map { season -> season?.name }
                    val copySeasonsArray: Array<String?> = allSeasonsName.toTypedArray()
                    season_picker_binding.numberPicker.minValue = 0
                    // The range is 0 to size minus 1; three seasons give 0..2.
                    season_picker_binding.numberPicker.maxValue = allSeasons.size - 1
                    season_picker_binding.numberPicker.value = allSeasons.indexOf(selectedSeasonLocal.element)
                    // The names array has exactly one entry per season, matching the range set
                    // above.
                    season_picker_binding.numberPicker.displayedValues = copySeasonsArray
                    // Blocking descendant focus keeps the picker's inner text field from taking
                    // focus and opening the keyboard.
                    season_picker_binding.numberPicker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
                    season_picker_binding.numberPicker.setOnValueChangedListener(
                        PickerValueListener(selectedSeasonLocal, allSeasons)
                    )
                    // The inflated picker becomes the sheet's content before it is shown.
                    applySeasonChanges.setContentView(season_picker_binding.root)
                    applySeasonChanges.show()
                }
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val matchListModel = this.matchListModel
        var ifmViewModelLoadingVISIBLEVIEWGONEInt0 = 0
        var androidxDatabindingViewDataBindingSafeUnboxTitle: String? = null
        var androidxDatabindingViewDataBindingSafeUnboxSubtitle: String? = null
        var ifmViewModelEmptyVIEWGONEInt0 = 0
        var ifmViewModelEmptyVISIBLEVIEWGONEInt4 = 0
        // 0x1dc is the union of the four observable masks, so the model's fields are only read
        // when one of them is dirty.
        if (dirtyFlags and 0x1dcL != 0L) {
            if (dirtyFlags and 0x184L != 0L) {
                val contentVisible: ObservableBoolean? = matchListModel?.contentVisible
                updateRegistration(2, contentVisible)
                // A null model or field counts as not visible.
                val visible = contentVisible?.get() ?: false
                if (dirtyFlags and 0x184L != 0L) {
                    dirtyFlags = dirtyFlags or (if (visible) 16384L else 8192L)
                }
                // Hidden content uses INVISIBLE, so the scroll view keeps its layout space.
                ifmViewModelLoadingVISIBLEVIEWGONEInt0 = if (!visible) View.INVISIBLE else View.VISIBLE
            }
            if (dirtyFlags and 0x188L != 0L) {
                val title: ObservableField<String>? = matchListModel?.title
                updateRegistration(3, title)
                androidxDatabindingViewDataBindingSafeUnboxTitle = title?.get()
            }
            if (dirtyFlags and 0x190L != 0L) {
                val subtitle: ObservableField<String>? = matchListModel?.subtitle
                updateRegistration(4, subtitle)
                androidxDatabindingViewDataBindingSafeUnboxSubtitle = subtitle?.get()
            }
            if (dirtyFlags and 0x1c0L != 0L) {
                val empty: ObservableBoolean? = matchListModel?.empty
                updateRegistration(6, empty)
                // A null model or field counts as not empty.
                val isEmpty = empty?.get() ?: false
                if (dirtyFlags and 0x1c0L != 0L) {
                    dirtyFlags = dirtyFlags or (if (isEmpty) 5120L else 2560L)
                }
                // Exactly one of the two views is shown: when empty, the list is GONE and the
                // empty state VISIBLE; otherwise the reverse.
                ifmViewModelEmptyVIEWGONEInt0 = if (isEmpty) View.GONE else View.VISIBLE
                ifmViewModelEmptyVISIBLEVIEWGONEInt4 = if (!isEmpty) View.GONE else View.VISIBLE
            }
        }
        if (dirtyFlags and 0x1c0L != 0L) {
            this.emptyState.visibility = ifmViewModelEmptyVISIBLEVIEWGONEInt4
            this.firstList.visibility = ifmViewModelEmptyVIEWGONEInt0
        }
        // 0x100 is only set by invalidateAll, so this setup runs on the first pass and after each
        // later invalidateAll.
        if (dirtyFlags and 0x100L != 0L) {
            // the list takes the screen height minus 200dp
            val view: View = this.firstList
            // With heightPixels 2000 and dpToPx(200) returning 600, the list is given a height of
            // 1400 px.
            val metrics = DisplayMetrics()
            // The view's context is cast to Activity, so a view inflated with another context type
            // throws here.
            val context = view.context as Activity
            context.windowManager.defaultDisplay.getMetrics(metrics)
            val heightPixels = metrics.heightPixels
            view.layoutParams.height = heightPixels - DisplayUtils.dpToPx(200)
            // Toolbar click listeners are set only in this one-time pass.
            this.mToolbarBinding.setNavigationClickListener(mCallback1)
            this.mToolbarBinding.setActionClickListener(mCallback2)
        }
        if (dirtyFlags and 0x188L != 0L) {
            this.mToolbarBinding.setTitle(androidxDatabindingViewDataBindingSafeUnboxTitle)
        }
        if (dirtyFlags and 0x190L != 0L) {
            this.mToolbarBinding.setSubtitle(androidxDatabindingViewDataBindingSafeUnboxSubtitle)
        }
        if (dirtyFlags and 0x184L != 0L) {
            this.scrollView.visibility = ifmViewModelLoadingVISIBLEVIEWGONEInt0
        }
        // Child bindings are executed on every pass whatever the flags; each decides for itself
        // whether anything is pending.
        ViewDataBinding.executeBindingsOn(mToolbarBinding)
        ViewDataBinding.executeBindingsOn(firstChip)
        ViewDataBinding.executeBindingsOn(secondChip)
        ViewDataBinding.executeBindingsOn(thirdChip)
    }

    /**
     * Reports pending work if this mask or any of the four children has some.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (mToolbarBinding.hasPendingBindings()) {
            return true
        }
        if (firstChip.hasPendingBindings()) {
            return true
        }
        if (secondChip.hasPendingBindings()) {
            return true
        }
        if (thirdChip.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Only 0x100 is set, but it lies inside every observable mask, so the next pass
            // refreshes everything.
            mDirtyFlags = 0x100L
        }
        // Children are invalidated as well, so they fully rebind during this binding's next pass.
        mToolbarBinding.invalidateAll()
        firstChip.invalidateAll()
        secondChip.invalidateAll()
        thirdChip.invalidateAll()
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Slots 2, 3, 4 and 6 match the updateRegistration calls in executeBindings; 0, 1 and 5
        // are the chip bindings.
        when (localFieldId) {
            0 -> return onChangeFirstChip(`object` as AdContainerBinding?, fieldId)
            1 -> return onChangeSecondChip(`object` as AdContainerBinding?, fieldId)
            2 -> return onChangeMatchListModelContentVisible(`object` as ObservableBoolean?, fieldId)
            3 -> return onChangeMatchListModelTitle(`object` as ObservableField<*>?, fieldId)
            4 -> return onChangeMatchListModelSubtitle(`object` as ObservableField<*>?, fieldId)
            5 -> return onChangeThirdChip(`object` as AdContainerBinding?, fieldId)
            6 -> return onChangeMatchListModelEmpty(`object` as ObservableBoolean?, fieldId)
        }
        return false
    }

    /**
     * Chip bits 0x1, 0x2 and 0x20 are outside every mask tested in executeBindings, so a chip
     * change only schedules a pass.
     */
    private fun onChangeFirstChip(binding: AdContainerBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeSecondChip(binding: AdContainerBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeMatchListModelContentVisible(matchListModelContentVisible: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeMatchListModelTitle(matchListModelTitle: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeMatchListModelSubtitle(matchListModelSubtitle: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeThirdChip(binding: AdContainerBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeMatchListModelEmpty(matchListModelEmpty: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Every variable id is accepted and cast, so a value of another type throws
        // ClassCastException.
        setMatchListModel(variable as TableDetailsViewModel?)
        return true
    }

    companion object {
        /**
         * Sized for the 18 slots that mapBindings fills.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(18)

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            // The view at index 0 includes the toolbar layout into slot 5.
            sIncludes.setIncludes(0, arrayOf("toolbar_table_details"), intArrayOf(5), intArrayOf(R.layout.toolbar_table_details))
            // The view at index 2 includes three ad containers into slots 6 to 8, which the
            // constructor passes on as the chips.
            sIncludes.setIncludes(2, arrayOf("ad_container", "ad_container", "ad_container"), intArrayOf(6, 7, 8), intArrayOf(R.layout.ad_container, R.layout.ad_container, R.layout.ad_container))
            sViewsWithIds = SparseIntArray()
            // The remaining ids take slots 9 to 17, which the constructor reads by index when
            // calling the superclass.
            sViewsWithIds.put(R.id.swipe_refresh_layout, 9)
            sViewsWithIds.put(R.id.featured_players_vp, 10)
            sViewsWithIds.put(R.id.phases_ll, 11)
            sViewsWithIds.put(R.id.phases_chip_group_fl, 12)
            sViewsWithIds.put(R.id.phases_chip_group, 13)
            sViewsWithIds.put(R.id.phases_rcv, 14)
            sViewsWithIds.put(R.id.matches_ll, 15)
            sViewsWithIds.put(R.id.matches_chip_group_fl, 16)
            sViewsWithIds.put(R.id.matches_chip_group, 17)
        }
    }
}
