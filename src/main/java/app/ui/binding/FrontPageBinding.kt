/*
 * Binds a front-page news layout to a NewsViewModel item. It drives the empty container's
 * visibility, the list container's vertical offset, the included title header's text, and the
 * included search toolbar's listener and weight. Setting the item, a change in one of its three
 * observed fields, or a change in an included binding sets a bit in dirtyFlags and requests a
 * rebind. executeBindings snapshots and clears those bits, recomputes only the values whose masks
 * match and writes them. A click on the toolbar logs a page view and then opens article search.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding.IncludedLayouts
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gemius.sdk.audience.BaseEvent
import dk.zenmero.R
import dk.zenmero.favorites.FavoritesView
import ui.EventParams
import navigation.NavigationHelper
import app.ui.binding.handlers.ClickHandler
import app.ui.binding.handlers.ClickListener
import androidx.navigation.ActionOnlyNavDirections as NavigationAction
import app.featured.NewsViewModel
import tracking.TrackingHelper

class FrontPageBinding private constructor(view: View, os: Array<Any?>) : FavoritesBinding2(
    null,
    view,
    os[12] as AppCompatButton,
    os[15] as FavoritesView,
    os[14] as RecyclerView,
    os[13] as FrameLayout,
    os[10] as CardView,
    os[5] as View,
    os[4] as FrameLayout,
    os[0] as SwipeRefreshLayout,
    os[9] as FrameLayout,
    os[2] as LinearLayout,
    os[6] as MatchTitleBinding,
    os[7] as ClickableFrameBinding
),
    ClickHandler {
    // Bits 0x1/0x2/0x10: observed fields, 0x4/0x8: included bindings, 0x20: item, 0x40: full rebind
    var dirtyFlags: Long = -1

    val clickListener: ClickListener
    val frontContainer: FrameLayout
    val featuredContainer: FrameLayout
    /**
     * Alias for the superclass's clickableBinding, so this class refers to the included toolbar by
     * one name.
     */
    val clickableFrame: ClickableFrameBinding get() = clickableBinding

    /**
     * Sixteen slots, matching sIncludes and the highest mapped slot 15.
     */
    constructor(view: View) : this(
        view,
        androidx.databinding.s_2.q(view, 16, sIncludes, sViewsWithIds)
    )

    /**
     * Slots 1 and 3 are the containers hosting the two includes. Tags are cleared on the bound
     * views, and both included bindings are registered as children before the first invalidation.
     */
    init {
        frontContainer = os[1] as FrameLayout
        frontContainer.setTag(null)
        emptyContainer.setTag(null)
        featuredContainer = os[3] as FrameLayout
        featuredContainer.setTag(null)
        refreshLayout.setTag(null)
        listContainer.setTag(null)
        setContainedBinding(actionBarBinding)
        setContainedBinding(clickableFrame)
        setRootTag(view)
        clickListener = ClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Bit 0x20 is part of every mask except the full-rebind-only 0x40 check, so a new item
     * recomputes every derived value.
     */
    public override fun setItem(item: NewsViewModel?) {
        this.item = item
        synchronized(this) {
            dirtyFlags = dirtyFlags or 32
        }
        notifyPropertyChanged(86)
        requestRebind()
    }

    /**
     * Ignores the index. With no item bound, nothing happens; otherwise the page view is logged
     * before navigating.
     */
    override fun onClick(index: Int, view: View) {
        val itemViewModel = item

        if (itemViewModel != null) {
            val type = BaseEvent.EventType.FULL_PAGEVIEW
            TrackingHelper.trackGemiusPageView("frontpage_search", EventParams.instance, type)

            val action: NavigationAction =
                NavigationAction(R.id.nav_to_articleSearchFragment)
            NavigationHelper.findNavController(view).navigate(action)
        }
    }

    /**
     * The masks work as follows: 97 is 0x40|0x20|0x1 for expanded, and 98 swaps in 0x2 for the
     * tag. 96 is item or full rebind, for the title. 112 adds 0x10 for the count, and 115 is the
     * union of all of them.
     */
    protected override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var emptyContainerVisibility = 0
        var itemTag: Float? = null
        var pagerRows = 0f
        var itemTitle: String? = null
        val item = item

        if ((dirtyFlags and 115) != 0L) {
            if ((dirtyFlags and 97) != 0L) {
                val itemExpanded =
                    (if ((item != null)) item.observableExpanded else null)
                updateRegistration(0, itemExpanded)
                // safeUnbox turns a missing field or a null value into false, so an item without
                // an expanded value hides the empty container.
                val itemExpandedBoolean = ViewDataBinding.safeUnbox(itemExpanded?.get())
                if ((dirtyFlags and 97) != 0L) {
                    dirtyFlags =
                        if (itemExpandedBoolean) dirtyFlags or 256 else dirtyFlags or 128
                }
                // Example: expanded false gives GONE. True leaves the value at 0, which is
                // View.VISIBLE.
                if (!itemExpandedBoolean) {
                    emptyContainerVisibility = View.GONE
                }
            }
            if ((dirtyFlags and 98) != 0L) {
                val itemTagField = (if ((item != null)) item.observableTag else null)
                updateRegistration(1, itemTagField)
                // The tag stays nullable and is passed as is to the toolbar's weight below.
                itemTag = itemTagField?.get()
            }
            if ((dirtyFlags and 96) != 0L) {
                if ((item != null)) itemTitle = item.title
            }
            if ((dirtyFlags and 112) != 0L) {
                val itemCount =
                    (if ((item != null)) item.observableCount else null)
                updateRegistration(4, itemCount)
                val count: Float? = itemCount?.get()
                // The list container is shifted up by the count. For example, a count of 120f
                // gives translationY -120f, and a missing count gives 0.
                pagerRows = -(count ?: 0f)
            }
        }

        if ((dirtyFlags and 97) != 0L) {
            this.emptyContainer!!.visibility = emptyContainerVisibility
        }
        if ((dirtyFlags and 112) != 0L && androidx.databinding.s_2.A >= 11) {
            this.listContainer!!.translationY = pagerRows
        }
        if ((dirtyFlags and 96) != 0L) {
            this.actionBarBinding!!.setText(itemTitle)
        }
        // The listener is attached only on a full rebind, since the same listener object lasts for
        // the binding's life.
        if ((dirtyFlags and 64) != 0L) {
            this.clickableFrame!!.setClickListener(clickListener)
        }
        if ((dirtyFlags and 98) != 0L) {
            this.clickableFrame!!.setWeight(itemTag)
        }

        this.actionBarBinding!!.i()
        this.clickableFrame!!.i()
    }

    /**
     * Pending when own bits are set or either included binding reports pending work.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (this.actionBarBinding!!.hasPendingBindings()) {
            return true
        }
        if (this.clickableFrame!!.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Replaces the flags with only 0x40, which every mask above includes, and also invalidates
     * both includes.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 64
        }
        this.actionBarBinding!!.invalidateAll()
        this.clickableFrame!!.invalidateAll()
        requestRebind()
    }

    /**
     * Slots 0, 1 and 4 are the item fields registered in executeBindings (expanded, tag and
     * count). Slots 2 and 3 are the header and toolbar bindings. Unknown slots return false.
     */
    override fun r(
        localFieldId: Int, fieldId: Int,
        `object`: Any?
    ): Boolean {
        when (localFieldId) {
            0 -> return onChangeItemExpanded(
                (`object` as ObservableField<*>?),
                fieldId
            )

            1 -> return onChangeItemTag(
                (`object` as ObservableField<*>?),
                fieldId
            )

            2 -> return onChangeItemActionBarBinding(
                (`object` as MatchTitleBinding?),
                fieldId
            )

            3 -> return onChangeItemClickableFrame(
                (`object` as ClickableFrameBinding?),
                fieldId
            )

            4 -> return onChangeItemCount(
                (`object` as ObservableField<*>?),
                fieldId
            )
        }
        return false
    }

    /**
     * Each handler from here reacts only to fieldId 0 and sets its own bit: 0x1 expanded, 0x2 tag,
     * 0x4 header, 0x8 toolbar, 0x10 count.
     */
    private fun onChangeItemExpanded(item: ObservableField<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 1
                }
                return true
            }
        }
        return false
    }

    private fun onChangeItemTag(item: ObservableField<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 2
                }
                return true
            }
        }
        return false
    }

    private fun onChangeItemActionBarBinding(Item: MatchTitleBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 4
                }
                return true
            }
        }
        return false
    }

    private fun onChangeItemClickableFrame(Item: ClickableFrameBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 8
                }
                return true
            }
        }
        return false
    }

    private fun onChangeItemCount(item: ObservableField<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 16
                }
                return true
            }
        }
        return false
    }

    /**
     * Casts the variable to NewsViewModel and always reports it handled.
     */
    override fun y(variable: Any?): Boolean {
        setItem(variable as NewsViewModel?)
        return true
    }

    companion object {
        private val sIncludes: IncludedLayouts
        @JvmField
        val sViewsWithIds: SparseIntArray

        /**
         * Slot 1 hosts toolbar_with_search in slot 7 (the clickable frame), and slot 3 hosts
         * title_header in slot 6 (the action bar header). Views found by id fill slot 5 and slots
         * 8 to 15.
         */
        init {
            sIncludes = IncludedLayouts(16)
            sIncludes.setIncludes(
                1,
                arrayOf<String?>("toolbar_with_search"),
                intArrayOf(7),
                intArrayOf(R.layout.toolbar_with_search)
            )
            sIncludes.setIncludes(
                3,
                arrayOf<String?>("title_header"),
                intArrayOf(6),
                intArrayOf(R.layout.title_header)
            )
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.shimmer_layout, 5)
            sViewsWithIds.put(R.id.news_fragment_container, 8)
            sViewsWithIds.put(R.id.team_filter_spacer, 9)
            sViewsWithIds.put(R.id.login_nagging_card, 10)
            sViewsWithIds.put(R.id.txt_text_title, 11)
            sViewsWithIds.put(R.id.btn_create_user, 12)
            sViewsWithIds.put(R.id.featured_articles_rv_fl, 13)
            sViewsWithIds.put(R.id.feature_articles_rv, 14)
            sViewsWithIds.put(R.id.favorites, 15)
        }
    }
}
