/*
 * Holds one section of the matches list: an optional tournament, its rows and its display state. A
 * null tournament hides the header and takes its title from a string resource. equals, hashCode
 * and toString are written by hand over the same fields, including the two LiveData values
 * declared last.
 */
package matches

import android.view.View
import androidx.lifecycle.MutableLiveData
import dk.zenmero.AppContext
import dk.zenmero.R
import dk.zenmero.matches.MatchesSectionItemType
import dk.zenmero.networking.Tournament
import java.io.Serializable

class MatchesSectionItem(
    val tournament: Tournament?,
    val rows: List<SectionRow>,
    val type: MatchesSectionItemType = MatchesSectionItemType.TOURNAMENT,
    val isSpecialType: Boolean = false,
    val isFavorite: Boolean = false,
) : Serializable {
    val headerVisibility = if (tournament == null) View.GONE else View.VISIBLE
    /**
     * When tournament is null this reads AppContext.context at construction, so that context must
     * already be set.
     */
    val title =
        if (tournament != null) tournament.name
        else AppContext.context.getString(R.string.matches_section_your_teams)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MatchesSectionItem

        if (tournament != other.tournament) return false
        if (rows != other.rows) return false
        if (isSpecialType != other.isSpecialType) return false
        if (type != other.type) return false
        if (isFavorite != other.isFavorite) return false
        if (isLoading != other.isLoading) return false
        if (showFavoriteButton != other.showFavoriteButton) return false

        return true
    }

    /**
     * Combines the fields in the same order as equals with the usual 31 multiplier, so items that
     * are equal by equals give the same hash.
     */
    override fun hashCode(): Int {
        var result = tournament?.hashCode() ?: 0
        result = 31 * result + rows.hashCode()
        result = 31 * result + isSpecialType.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + isFavorite.hashCode()
        result = 31 * result + isLoading.hashCode()
        result = 31 * result + showFavoriteButton.hashCode()
        return result
    }

    override fun toString(): String {
        return "MatchesSectionItem(tournament=$tournament, rows=$rows, isSpecialType=$isSpecialType, type=$type, isFavorite=$isFavorite, isLoading=$isLoading, showFavoriteButton=$showFavoriteButton)"
    }

    val isLoading = MutableLiveData(false)
    /**
     * Starts as !isFavorite, so it is true only for sections built with isFavorite false.
     */
    val showFavoriteButton = MutableLiveData(!isFavorite)
}
