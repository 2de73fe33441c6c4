/*
 * Gson maps each snake_case JSON key onto its property through @SerializedName, and the class is
 * Serializable so it can be passed as a whole object.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Unlike the other properties, stageIsCurrent is a non-null Boolean.
 */
data class Phase(


	@SerializedName("phase_id")
	var phaseId: Int?,

	@SerializedName("phase_name")
	var phaseName: String?,

	@SerializedName("phase_type")
	var phaseType: String?,

	@SerializedName("stage_is_current")
	var stageIsCurrent: Boolean,

	@SerializedName("standings")
	var standings: Standings?

):Serializable
