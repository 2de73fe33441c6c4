/*
 * Wraps a match details reply, holding its channel and the match itself.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Inherits whatever ApiResponse declares, and match is a var, so callers can replace it after
 * parsing.
 */
data class MatchDetailsResponseDTO (
	@SerializedName("channel") val channel : Channel? = null,
	@SerializedName("match") var match: Match? = null
) : ApiResponse(), Serializable
