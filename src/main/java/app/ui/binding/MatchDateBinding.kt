/*
 * Binds a MatchesItem and an ObjectTypeEnum to a date label and forwards both to the included
 * search_details_item binding. Dirty bits are 1 when the included binding reports a change, 2 from
 * setMatch, 4 from setObjectType and 8 from o(). h() rebuilds the label under mask 0xE, pushes the
 * match down under 0xA and the type under 0xC. It always ends by calling i() on the included
 * binding, which m() and o() also consult.
 */
package app.ui.binding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.media.DateUtils2 as DateUtils
import app.media.LocaleHolder as LocaleUtils
import dk.zenmero.R
import dk.zenmero.common.enums.ObjectTypeEnum
import dk.zenmero.networking.Match
import dk.zenmero.networking.MatchesItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class MatchDateBinding private constructor(view:View, o:Array<Any?>):MatchItemBinding5(
    null, view,
    o[2] as MatchItemBinding6?
) {
       // One bit per observed field or variable; -1 marks everything dirty
       var dirtyFlags:Long = -1

       val dateText: TextView

       constructor(view: View):this(view, androidx.databinding.s_2.q(
           view,
           3,
           includes,
           null
       ))
    init{
          ( o[0] as LinearLayout?)!!.tag = null
          dateText = o[1] as TextView
          dateText.tag = null

          setContainedBinding(this.includedLayout)
          x(view)
          // o() replaces the -1 start value with 0x8 and resets the included binding as well.
          this.o()
      }

    /**
     * Always returns false; the match and the type enter only through their setters.
     */
    override fun y(obj: Any?): Boolean {
        return false
    }

    override fun setMatch(match: MatchesItem?) {
        this.match = match

        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 2
        }

        this.g(40)
        this.t()
    }

    override fun setObjectType(objectType: ObjectTypeEnum?) {
        this.mObjectType = objectType

        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 4
        }

        this.g(50)
        this.t()
    }

    override fun h() {
        var dirty = 0L
        synchronized(this) {
            dirty = this.dirtyFlags
            this.dirtyFlags = 0L
        }

        val matchesItem: MatchesItem? = this.match
        val objectType: ObjectTypeEnum? = this.mObjectType
        val l1 = dirty and 0xEL
        // match2 is looked up only when the label needs rebuilding. With no item, no match or no
        // date, the label keeps its earlier text rather than being cleared.
        val match2: Match? = if (l1 != 0L && matchesItem != null) matchesItem.match else null

        if(l1 != 0L) {
            val view = dateText
            if (match2 != null && match2.date != null) {
                val defaultLocale: Locale = LocaleUtils.locale
                val date = match2.date
                if (date != null) {
                    val matchDate = DateUtils.parseDate(date)
                    val context = view.context
                    // Only TEAM and TOURNAMENT write the label; any other type, or null, leaves it
                    // unchanged.
                    when (objectType) {
                        ObjectTypeEnum.TEAM -> {
                            val locale = LocaleUtils.locale
                            // TEAM shows month and year in LocaleUtils.locale. If the first
                            // character comes out lower case, it is upper-cased in that same
                            // locale, and the rest, year included, is kept as is.
                            var formatted = SimpleDateFormat("MMM yyyy", locale).format(matchDate)
                            // Upper-case the first letter of the month name
                            if (formatted.length > 0) {
                                val builder = StringBuilder()
                                val first = formatted[0]
                                val builder1 = builder.append(
                                    if (Character.isLowerCase(first))
                                        first.toString().uppercase(locale)
                                    else
                                        first.toString()
                                )
                                val rest = formatted.substring(1)
                                formatted = builder1.append(rest).toString()
                            }
                            view.text = formatted
                        }
                        ObjectTypeEnum.TOURNAMENT -> {
                            // TOURNAMENT compares the match date with the current time. Day, month
                            // and year must all match, so equal day numbers in different months do
                            // not count as today.
                            val time = Calendar.getInstance().time
                            val date2 = match2.date
                            if (date2 != null) {
                                val date3 = DateUtils.parseDate(date2)
                                val instance = Calendar.getInstance()
                                instance.time = time
                                val instance1 = Calendar.getInstance()
                                instance1.time = date3
                                val tomorrow = Calendar.getInstance()
                                tomorrow.time = time
                                // Calendar.add carries over into the next month or year, so on the
                                // last day of a month "tomorrow" still gets the right month and
                                // year for the comparison below.
                                tomorrow.add(Calendar.DAY_OF_MONTH, 1)
                                // All three Calendars use the default time zone. Dates that are
                                // neither today nor tomorrow, past ones included, go through
                                // DateUtils.formatDate.
                                if (instance.get(Calendar.DAY_OF_MONTH) == instance1.get(Calendar.DAY_OF_MONTH)
                                    && instance.get(Calendar.MONTH) == instance1.get(Calendar.MONTH)
                                    && instance.get(Calendar.YEAR) == instance1.get(Calendar.YEAR)) {
                                    view.text = context.getString(R.string.today)
                                } else if (tomorrow.get(Calendar.DAY_OF_MONTH) == instance1.get(Calendar.DAY_OF_MONTH)
                                    && tomorrow.get(Calendar.MONTH) == instance1.get(Calendar.MONTH)
                                    && tomorrow.get(Calendar.YEAR) == instance1.get(Calendar.YEAR)) {
                                    view.text = context.getString(R.string.tommorow)
                                } else {
                                    view.text = DateUtils.formatDate(date3)
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }
        }

        // 0xA covers a new match (2) and o() (8), and 0xC below covers a new type (4) and o(). Bit
        // 1 alone, from the included binding, skips both and only reaches the i() call.
        if((dirty and 0xAL) != 0L) {
            this.includedLayout!!.setMatch(matchesItem)
        }

        if((dirty and 0xCL) != 0L) {
            this.includedLayout!!.setObjectType(objectType)
        }

        // Runs on every pass, whichever bits were set.
        this.includedLayout!!.i()
    }

    /**
     * Returns true while this binding or its included binding has changes left to bind.
     */
    override fun m(): Boolean {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true
            }
        }

        if (this.includedLayout!!.m()) {
            return true
        }
        return false
    }

    /**
     * Marks every binding as dirty, also in the included binding, and requests a rebind.
     */
    override fun o() {
        synchronized(this) {
            // 0x8 lies inside 0xE, 0xA and 0xC, so the next h() rebuilds the label and pushes both
            // values down.
            this.dirtyFlags = 0x8L
        }

        this.includedLayout!!.o()
        this.t()
    }

    override fun r(localFieldId: Int, fieldId: Int, obj: Any?): Boolean {
        when(localFieldId){
            // Local id 0 is the included binding, and only its field id 0 sets bit 1.
            0 -> return this.onMatchInfoChange(obj as MatchItemBinding6?, fieldId)
            else -> return false
        }
    }

    private fun onMatchInfoChange(matchItemBinding: MatchItemBinding6?, fieldId: Int): Boolean {
        when(fieldId){
            0 -> {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 0x1
                }

                return true
            }
            else -> return false
        }
    }
    companion object{
        private val includes:androidx.databinding.ViewDataBinding.IncludedLayouts
               init {

            includes = androidx.databinding.ViewDataBinding.IncludedLayouts(3)
            // The view at index 0 holds the search_details_item include, kept at index 2, the slot
            // the constructor casts to MatchItemBinding6.
            includes.setIncludes(
                0,
                arrayOf("search_details_item"),
                intArrayOf(2),
                intArrayOf(dk.zenmero.R.layout.search_details_item)
            )
        }
    }
}
