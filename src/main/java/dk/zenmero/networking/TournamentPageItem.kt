package dk.zenmero.networking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One tournament of a tournament page: its selected season, the seasons to choose from, its
 * phases with their tables, and the top scorers and assists of the season.
 */
data class TournamentPageItem(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("image_name") val imageName: String? = null,
    @SerializedName("season") val season: Season? = null,
    @SerializedName("seasons") val seasons: List<Season?>? = null,
    @SerializedName("phases") val phases: List<PhasesItem?>? = null,
    @SerializedName("topscorers") val topscorers: List<PlayersItem?>? = null,
    @SerializedName("assists") val assists: List<PlayersItem?>? = null
) : Serializable
