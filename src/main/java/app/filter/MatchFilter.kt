package app.filter

import app.club.ClubMatchesFragment2
import app.pager.PageData

/**
 * One filter of a club's match list (latest results, fixtures, live) as a page of the club's
 * matches tab: its chip shows filterName, its page (ClubMatchesFragment2) lists the matches of the
 * club filterId.
 */
class MatchFilter(val filterId: String, val filterName: String, val clubId: String) :
    PageData(ClubMatchesFragment2::class.java, filterName)
