/*
 * Runs as a filter callback. It sets the adapter's matches manager filter mode and logs one
 * Firebase event that goes with the chosen mode.
 */
package matches

import dk.zenmero.tracking.TrackingEvents
import tracking.TrackingHelper

class MatchesTrackingAction(
    private val liveFlag: Boolean,
    private val fragment: MatchesAdapter,
    private val tvGuideFlag: Boolean
) : Function0<Unit> {
    override fun invoke() {
        // liveFlag is checked first, so when both flags are true, mode 1 and the livescore event
        // win. When neither flag is set, mode 0 and the frontpage event are used.
        if (liveFlag) {
            fragment.matchesManager.setFilterMode(1)
            TrackingHelper.logFirebaseEvent(null, TrackingEvents.matches_livescore.name)
        } else if (tvGuideFlag) {
            fragment.matchesManager.setFilterMode(2)
            TrackingHelper.logFirebaseEvent(null, TrackingEvents.matches_tvguide.name)
        } else {
            fragment.matchesManager.setFilterMode(0)
            TrackingHelper.logFirebaseEvent(null, TrackingEvents.matches_frontpage.name)
        }
    }
}
