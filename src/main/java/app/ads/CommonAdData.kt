/*
 * Ad unit id, targeting, container and type, shared with the load listener.
 */
package app.ads

import android.view.ViewGroup
import dk.zenmero.common.ads.AdUnitType

data class CommonAdData(
    val adUnitId: String,
    val customTargeting: Map<String, List<String>>?,
    val target: ViewGroup,
    val adUnitType: AdUnitType
)
