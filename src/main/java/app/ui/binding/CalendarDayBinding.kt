/*
 * Binds one calendar day cell: a one-letter weekday label, the day-of-month number, a background
 * shown when the day is selected, and a click listener. The setters store the day or the view
 * model, set a dirty bit and request a rebind. executeBindings later reads and clears those bits
 * under the object's lock and refreshes only the views the bits cover. The view model's observable
 * value is shared by every cell bound to it. A click passes the cell's date to that value's h
 * method, and r with id 0 sets bit 1 so the cell recomputes whether it is selected.
 */
package app.ui.binding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.i_2
import androidx.appcompat.content.res.AppCompatResources as DrawableUtils
import dk.zenmero.R
import app.ui.binding.handlers.ClickHandler
import app.ui.binding.handlers.ClickListener
import java.text.DateFormat
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import app.adapters.BindingAdapters
import matches.CalendarDay
import matches.MatchesViewModel

/**
 * Dirty bits: 1 is the observed value, 2 the view model, 4 the calendar day and 8 a full
 * invalidation.
 */
class CalendarDayBinding private constructor(
    root: View,
    bindings: Array<Any?>,
) : TextPairBinding(null, root, bindings[1] as TextView?, bindings[2] as TextView?), ClickHandler {
    /**
     * Routes clicks on the root layout to onClick with source id 1; it is attached only during a
     * full rebind.
     */
    @JvmField
    val dayClickListener: ClickListener

    /**
     * Starts with every bit set; init replaces this with 8 through invalidateAll.
     */
    @JvmField
    var mDirtyFlags = -1L
    @JvmField
    val rootLayout: ConstraintLayout

    /**
     * Slots 0 to 2 of the bindings array are read by init and the superclass call; sViewsWithIds
     * places the guideline at slot 3.
     */
    constructor(view: View) : this(view, q(view, 4, null, sViewsWithIds))

    /**
     * Clears the tags on the bound views, creates the click listener and schedules the first full
     * bind.
     */
    init {
        this.firstText!!.setTag(null as Any?)
        this.secondText!!.setTag(null as Any?)
        this.rootLayout = bindings[0] as ConstraintLayout
        this.rootLayout.setTag(null as Any?)
        setRootTag(root)
        dayClickListener = ClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Stores the calendar day in the second property and marks bit 4, which refreshes the labels,
     * the text colours and the background.
     */
    override fun setFirst(calendarDay: CalendarDay?) {
        this.second = calendarDay
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(5)
        requestRebind()
    }

    /**
     * Stores the view model in first and marks bit 2, so the next bind re-registers its observable
     * value and recomputes the selection.
     */
    override fun setSecond(matchesViewModel: MatchesViewModel?) {
        this.first = matchesViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(44)
        requestRebind()
    }

    /**
     * Does nothing without a view model. With one, the bound calendar day must be non-null because
     * it is dereferenced with !!.
     */
    override fun onClick(sourceId: Int, callbackArg: View?) {
        val calendarDay = this.second
        val viewModel = this.first
        if (viewModel != null) {
            viewModel.observableValue.h(calendarDay!!.date)
        }
    }

    /**
     * Snapshots the bits and clears them under the lock, so a change that arrives during the bind
     * schedules another pass. Example: after setFirst only bit 4 is set. 4 and 0xf is non-zero, so
     * the selection, labels, colours and background are recomputed. 4 and 8 is zero, so the click
     * listener is not set again.
     */
    override fun executeBindings() {
        var j: Long
        synchronized(this) {
            j = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val viewModel = this.first
        val calendarDay = this.second
        val dirty = j and 0xfL
        val dateValue: Date?
        val observableValueB: Date?
        val drawable: Drawable?
        val dayOfMonth: String?
        val weekday: String?
        if (dirty != 0L) {
            val observableValue: i_2<Any?>? = viewModel?.observableValue
            // Re-registered on each pass, so a new view model's value replaces the old one as the
            // watched object.
            updateRegistration(0, observableValue)
            dateValue = calendarDay?.date
            observableValueB = observableValue?.b as Date?
            // The day is selected when it falls on the same calendar date as the view model's value.
            val isSelected: Boolean
            if (viewModel != null) {
                // Comparing yyyy-MM-dd strings ignores the time of day, so two dates on the same
                // calendar day in the default time zone match even at different hours.
                val format: DateFormat = SimpleDateFormat("yyyy-MM-dd")
                isSelected = if (observableValueB != null && dateValue != null) {
                    format.format(observableValueB) == format.format(dateValue)
                } else {
                    false
                }
            } else {
                isSelected = false
            }
            if (dirty != 0L) {
                j = j or if (isSelected) 32L else 16L
            }
            // Only the selected cell gets a drawable; the others get null, which clears a
            // background left from an earlier selection.
            drawable = if (isSelected) {
                DrawableUtils.getDrawable(this.rootLayout.context, R.drawable.calendar_day_selected_background)
            } else {
                null
            }
            // The labels are rebuilt only when the day changed or on a full invalidation (bit 4 or
            // bit 8).
            if ((j and 12L) != 0L && calendarDay != null) {
                val calendar = calendarDay.calendar
                calendar!!.setTime(calendarDay.date)
                dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH).toString()
                val calendar2 = calendarDay.calendar
                calendar2!!.setTime(calendarDay.date)
                // shortWeekdays is indexed directly by the DAY_OF_WEEK value, which runs from 1 to
                // 7, and only the first character of the name is shown.
                val shortWeekday = DateFormatSymbols.getInstance().shortWeekdays[calendar2.get(Calendar.DAY_OF_WEEK)]
                weekday = shortWeekday.substring(0, 1)
            } else {
                dayOfMonth = null
                weekday = null
            }
        } else {
            dayOfMonth = null
            drawable = null
            weekday = null
            observableValueB = null
            dateValue = null
        }
        if ((12L and j) != 0L) {
            BindingAdapters.setText(this.firstText, weekday)
            BindingAdapters.setText(this.secondText, dayOfMonth)
        }
        if ((0xfL and j) != 0L) {
            BindingAdapters.setDayTextColor(this.firstText, observableValueB, dateValue)
            BindingAdapters.setDayTextColor(this.secondText, observableValueB, dateValue)
            this.rootLayout.setBackground(drawable)
        }
        // Attached only on a full invalidation, because the listener object never changes after
        // construction.
        if ((j and 8L) != 0L) {
            this.rootLayout
                .setOnClickListener(this.dayClickListener)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.mDirtyFlags != 0L
        }
    }

    /**
     * Sets only bit 8, which every mask in executeBindings includes, so every view is refreshed.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 8L
        }
        requestRebind()
    }

    /**
     * Handles only id 0, the slot registered for the view model's value; any other id returns
     * false.
     */
    override fun r(i: Int, i1: Int, obj: Any?): Boolean {
        if (i != 0) {
            return false
        }
        return onChangeFirst(obj as i_2<*>?, i1)
    }

    /**
     * Only i == 0 marks bit 1 and reports a change; any other i is ignored.
     */
    private fun onChangeFirst(viewModelObservableValue: i_2<*>?, i: Int): Boolean {
        synchronized(this) {
            if (i != 0) {
                return false
            } else {
                this.mDirtyFlags = this.mDirtyFlags or 1L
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
        @JvmField
        val sViewsWithIds: SparseIntArray

        /**
         * Maps the guideline id to slot 3 of the bindings array.
         */
        init {
            val sparseIntArray = SparseIntArray()
            sViewsWithIds = sparseIntArray
            sparseIntArray.put(R.id.guideline, 3)
        }
    }
}
