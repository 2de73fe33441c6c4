/*
 * Hands a loaded list's row count to the club matches adapter, which keeps it both as its total
 * and as the ad visibility's item count.
 */
package app.consent

import app.club.ClubMatchesAdapter

/**
 * ConsentCallbackReference's role for the club matches list (every id but 0, 1 and 4), waiting for
 * ClubMatchesAdapter; it moves back into invoke()'s when as its else branch once that builds.
 */
internal fun ConsentCallbackReference.invokeParked(receiver: Any, p1: Any?) {
            run {
                // A non-Number argument throws ClassCastException, and 12.9 is truncated to 12.
                val p1 = (p1 as Number).toInt()
                val adapter = receiver as ClubMatchesAdapter
                // -1 and 0 leave both counts unchanged, so neither value clears an existing total.
                if (p1 != -1 && p1 != 0) {
                    adapter.totalCount = p1
                    adapter.adVisibility.itemCount = p1
                }
            }
}
