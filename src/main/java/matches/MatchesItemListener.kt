/*
 * Ids arrive nullable, so each implementation decides the null case; d_2 turns a null match id
 * into 0.
 */
package matches

import dk.zenmero.networking.MatchesItem

/**
 * What the rows of the matches list report back to their screen: the login nagging button, a
 * tournament title to follow and a match to open.
 */
interface MatchesItemListener {
    fun onCreateUserButtonPressed(source: String, page: String)
    fun onToggleFavorite(id: Int?, type: String)
    fun onMatchItemClick(id: Int?, item: MatchesItem)
}
