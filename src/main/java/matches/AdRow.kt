/*
 * AdRow is a section row for an ad slot, given by number and unit type, and updateAd starts as
 * true.
 */
package matches

import dk.zenmero.common.ads.AdUnitType

data class AdRow(val adNum: Int, val adUnitType: AdUnitType, var updateAd: Boolean = true) :
    SectionRow
