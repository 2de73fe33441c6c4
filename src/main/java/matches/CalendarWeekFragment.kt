/*
 * Builds one week page by inflating calendar_week, binding the activity-scoped MatchesViewModel
 * and filling the binding with seven consecutive CalendarDay items that start on Monday. The "c"
 * argument picks the week relative to the current one.
 */
package matches

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import app.ui.binding.StandingsBinding
import dk.zenmero.R

import java.util.Calendar

class CalendarWeekFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil
            .inflate<StandingsBinding>(layoutInflater, R.layout.calendar_week, container, false)
        val viewModel = ViewModelProvider(requireActivity())[MatchesViewModel::class.java]
        binding.setViewModel(viewModel)
        val weekOffset = arguments?.get("c") as Int
        val calendar = Calendar.getInstance()
        // An offset of 52 keeps the current week and 51 gives the previous week. The lenient
        // Calendar rolls a negative week back into earlier years.
        calendar.set(
            Calendar.WEEK_OF_YEAR, calendar.get(Calendar.WEEK_OF_YEAR)
                    - 52 + weekOffset
        )
        // Calendar counts Sunday as 1 and Monday as 2, so on a Thursday (5) this adds -3 days and
        // lands on Monday.
        calendar.add(Calendar.DATE, 2 - calendar.get(Calendar.DAY_OF_WEEK))
        val days = ArrayList<CalendarDay>()
        repeat(7) {
            days.add(CalendarDay(calendar.time))
            calendar.add(Calendar.DATE, 1)
        }
        binding.setItems(days)
        return binding.root
    }

    companion object {
        const val DEFAULT_OFFSET = 0
    }

}
