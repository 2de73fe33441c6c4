/*
 * Reacts to a new selected date: for a non-null date it logs a Firebase event and a Gemius full
 * page view tagged with the day as yyyy-MM-dd, then has the fragment load that date's matches.
 */
package matches

import android.os.Bundle
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.gemius.sdk.audience.BaseEvent
import dk.zenmero.matches.MatchesFragment
import dk.zenmero.tracking.TrackingEvents
import tracking.TrackingHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DatePickerListener(private val fragment:MatchesFragment):Observable.OnPropertyChangedCallback(){
    override fun onPropertyChanged(sender:Observable?, propertyId:Int){
        // The sender must be an ObservableField, or this cast throws.
        val selectedDate = (sender as ObservableField<Date>).get()
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        if(selectedDate != null) {
            val dateString = formatter.format(selectedDate)
            val bundle = Bundle()
            bundle.putString("day_selected", dateString)
            // Mode 1 maps to livescore and 2 to TV guide; any other value, or no sections, gives
            // the front page event.
            val eventName = when(fragment.matchesSections?.filterMode) {
                1 -> TrackingEvents.matches_livescore
                2 -> TrackingEvents.matches_tvguide
                else -> TrackingEvents.matches_frontpage
            }
            TrackingHelper.logFirebaseEvent(bundle, eventName.name)
            val pagePath = "matches"
            val map = mapOf("day_selected" to dateString)
            TrackingHelper.trackGemiusPageView(
                pagePath,
                map,
                BaseEvent.EventType.FULL_PAGEVIEW
            )
        }
        // Also runs for a null date, passing null on with no tracking sent.
        fragment.loadMatchesForDate(selectedDate)
    }
}
