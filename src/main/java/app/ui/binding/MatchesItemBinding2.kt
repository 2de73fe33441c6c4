/*
 * Binds a match row made of an included ad container, an included match item and a label that
 * reads today, tomorrow or a formatted date for the channel's programme start. setMatch and
 * setClickListener store their value, set bit 4 or 8 and request a rebind. executeBindings then
 * formats the label, forwards the match and the listener to the inner binding, and ends by calling
 * i() on both included bindings. Invalidation and pending checks cascade to both included
 * bindings, and r handles ids 0 and 1 for them by marking bits 1 and 2.
 */
package app.ui.binding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding.IncludedLayouts
import app.media.DateUtils2
import dk.zenmero.R
import dk.zenmero.networking.Channel
import dk.zenmero.networking.MatchesItem
import java.util.Calendar
import java.util.Date

class MatchesItemBinding2 private constructor(
    root: View,
    bindings: Array<Any?>,
) : MatchesItemBindingBase(
    null,
    root,
    bindings[2] as AdContainerBinding?,
    bindings[3] as AbstractMatchItemBinding?
) {
    @JvmField
    var mDirtyFlags = -1L
    @JvmField
    val mboundView1: TextView

    /**
     * Slot 0 is the root, slot 1 the label, and slots 2 and 3 the ad container and the match item
     * described by sIncludes.
     */
    constructor(view: View) : this(view, q(view, 4, sIncludes, null))

    init {
        // Included bindings refer back to this binding as their container.
        setContainedBinding(adContainer)
        (bindings[0] as LinearLayout).setTag(null as Any?)
        this.mboundView1 = bindings[1] as TextView
        this.mboundView1.setTag(null as Any?)
        setContainedBinding(innerBinding)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Bit 4 rebuilds the label and hands the match to the inner binding.
     */
    override fun setMatch(item: MatchesItem?) {
        this.match = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(40)
        requestRebind()
    }

    /**
     * Bit 8 only forwards the listener; the label is not recomputed.
     */
    override fun setClickListener(clickListener: View.OnClickListener?) {
        this.clickListener = clickListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8L
        }
        notifyPropertyChanged(53)
        requestRebind()
    }

    /**
     * 0x14 means the match changed or a full invalidation (16) happened; 0x18 means the listener
     * changed or a full invalidation happened. Example: setClickListener alone gives 8. 8 and 0x14
     * is 0, so the label is skipped, and 8 and 0x18 is non-zero, so only the listener is passed
     * on.
     */
    override fun executeBindings() {
        var jLong: Long
        synchronized(this) {
            jLong = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val matchesItem = this.match
        val onClickListener = this.clickListener
        val itemDirty = jLong and 0x14L
        var date: Date? = null
        // The channel is read only when the match part is dirty and a match is bound.
        val channel: Channel? = if (itemDirty != 0L && matchesItem != null) matchesItem.channel else null
        val listenerDirty = jLong and 0x18L
        if (itemDirty != 0L) {
            val view = this.mboundView1
            val time = Calendar.getInstance().time
            if (channel != null) {
                val programStart = channel.programStart
                if (programStart != null) {
                    // With no channel or no programStart, date stays null and the label text is
                    // left as it was.
                    date = DateUtils2.parseDate(programStart)
                }
            }
            val now = Calendar.getInstance()
            now.setTime(time)
            // Tomorrow is a copy of now moved one day with add, which rolls over months and years,
            // so on the last day of a month it holds the next month's first day.
            val tomorrow = now.clone() as Calendar
            tomorrow.add(Calendar.DAY_OF_MONTH, 1)
            val programDay = Calendar.getInstance()
            if (date != null) {
                programDay.setTime(date)
                val context = view.context
                // Day, month and year are all compared, so the same day number in another month
                // does not count as today.
                if (now.get(Calendar.DAY_OF_MONTH) == programDay.get(Calendar.DAY_OF_MONTH)
                    && now.get(Calendar.MONTH) == programDay.get(Calendar.MONTH)
                    && now.get(Calendar.YEAR) == programDay.get(Calendar.YEAR)
                ) {
                    view.setText(context.getString(R.string.today))
                } else if (tomorrow.get(Calendar.DAY_OF_MONTH) == programDay.get(Calendar.DAY_OF_MONTH)
                    && tomorrow.get(Calendar.MONTH) == programDay.get(Calendar.MONTH)
                    && tomorrow.get(Calendar.YEAR) == programDay.get(Calendar.YEAR)
                ) {
                    view.setText(context.getString(R.string.tommorow))
                } else {
                    view.setText(DateUtils2.formatDate(date))
                }
            }
            // The inner binding receives the match even when no date could be parsed.
            this.innerBinding.setMatch(matchesItem)
        }
        if (listenerDirty != 0L) {
            this.innerBinding
                .setClickListener(onClickListener)
        }
        // These calls run on every pass, whatever bits are set.
        this.adContainer
            .i()
        this.innerBinding.i()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        // Reports pending work if this binding has dirty bits or if either included binding does.
        return this.adContainer.hasPendingBindings() || this.innerBinding.hasPendingBindings()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 16 is in both masks, and the included bindings are invalidated as well so they
            // also fully rebind.
            this.mDirtyFlags = 16L
        }
        this.adContainer
            .invalidateAll()
        this.innerBinding.invalidateAll()
        requestRebind()
    }

    /**
     * Id 0 is the ad container and id 1 the match item; any other id reports no change.
     */
    override fun r(i: Int, i1: Int, obj: Any?): Boolean {
        when (i) {
            0 -> return onChangeAdContainer(obj as AdContainerBinding?, i1)

            1 -> return onChangeTvGuideItem(obj as AbstractMatchItemBinding?, i1)

            else -> return false
        }
    }

    /**
     * Both onChange methods set their bit (1 or 2) only when i is 0 and return true; any other i
     * returns false.
     */
    private fun onChangeAdContainer(adContainer: AdContainerBinding?, i: Int): Boolean {
        synchronized(this) {
            if (i != 0) {
                return false
            } else {
                this.mDirtyFlags = this.mDirtyFlags or 1L
            }
        }
        return true
    }

    private fun onChangeTvGuideItem(tvGuideItem: AbstractMatchItemBinding?, i: Int): Boolean {
        synchronized(this) {
            if (i != 0) {
                return false
            } else {
                this.mDirtyFlags = this.mDirtyFlags or 2L
            }
        }
        return true
    }

    /**
     * Accepts no object and always returns false.
     */
    override fun y(obj: Any?): Boolean {
        return false
    }

    companion object {
        private val sIncludes: IncludedLayouts

        init {
            // Slot 2 receives the ad_container layout and slot 3 the tv_guide_item layout, both
            // included under the root at slot 0.
            val includes = IncludedLayouts(4)
            sIncludes = includes
            includes.setIncludes(
                0,
                arrayOf("ad_container", "tv_guide_item"),
                intArrayOf(2, 3),
                intArrayOf(R.layout.ad_container, R.layout.tv_guide_item)
            )
        }
    }
}
