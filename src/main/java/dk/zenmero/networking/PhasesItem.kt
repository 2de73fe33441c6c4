/*
 * Holds one stage-and-phase entry in a single flat object, with its standings read from the JSON
 * key "standings".
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property defaults to null, so Kotlin also generates a no-argument constructor and absent
 * keys stay null.
 */
data class PhasesItem(

	@SerializedName("stage_is_current")
	val stageIsCurrent: Boolean? = null,

	@SerializedName("stage_id")
	val stageId: Int? = null,

	@SerializedName("stage_name")
	val stageName: String? = null,

	@SerializedName("phase_type")
	val phaseType: String? = null,

	@SerializedName("phase_id")
	val phaseId: Int? = null,

	@SerializedName("phase_name")
	val phaseName: String? = null,

	@SerializedName("standings")
	val tournamentPageStandings: TournamentPageStandings? = null
):Serializable
