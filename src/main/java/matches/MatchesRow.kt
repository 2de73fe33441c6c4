/*
 * List row that wraps a MatchesItem, copies its match and id at construction and carries live and
 * TV flags.
 */
package matches

import dk.zenmero.networking.MatchesItem

class MatchesRow(val mainItem: MatchesItem, val isLive: Boolean, val isTv: Boolean) : SectionRow {
    val match = mainItem.match
    val id = mainItem.id
}
