/*
 * Holds one standings-rule configuration read from JSON by Gson. Each annotation ties a property
 * to its exact JSON key, so Kotlin names such as phaseId can change without affecting parsing.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so Kotlin generates a no-argument constructor
 * and a key missing from the JSON leaves its property null. Properties typed Any? keep whatever
 * Gson builds for that JSON value, so a JSON number arrives as a Double and an object as a map.
 * Callers must check the runtime type before using one. Because of Serializable, Java
 * serialization writes every field. Any value stored in an Any? property must itself be
 * serializable at runtime, or writing the object fails.
 */
data class Config(
    @SerializedName("championshipplayoff")
    val championshipplayoff: String? = null,
    @SerializedName("relegation")
    val relegation: Any? = null,
    @SerializedName("uefaqual")
    val uefaqual: Any? = null,
    @SerializedName("pointsfordefeitot")
    val pointsfordefeitot: Any? = null,
    @SerializedName("phase_id")
    val phaseId: Int? = null,
    @SerializedName("cupwinnerscup")
    val cupwinnerscup: Any? = null,
    @SerializedName("goaldiff")
    val goaldiff: String? = null,
    @SerializedName("uefacup")
    val uefacup: Any? = null,
    @SerializedName("possible_qual_next_stage")
    val possibleQualNextStage: Any? = null,
    @SerializedName("goalsfor")
    val goalsfor: String? = null,
    @SerializedName("championsleague")
    val championsleague: Any? = null,
    @SerializedName("fa2uefaqual")
    val fa2uefaqual: Any? = null,
    @SerializedName("winnerischampion")
    val winnerischampion: Any? = null,
    @SerializedName("pointsfordefeit")
    val pointsfordefeit: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("cup2uefa")
    val cup2uefa: Int? = null,
    @SerializedName("cup2uefa_qual")
    val cup2uefaQual: Int? = null,
    @SerializedName("qual_next_stage")
    val qualNextStage: Any? = null,
    @SerializedName("awaygoals")
    val awaygoals: String? = null,
    @SerializedName("championship_playoff2championsleaguequal")
    val championshipPlayoff2championsleaguequal: Any? = null,
    @SerializedName("pointsforwin")
    val pointsforwin: Int? = null,
    @SerializedName("total_rounds")
    val totalRounds: Int? = null,
    @SerializedName("pointsforwinot")
    val pointsforwinot: Any? = null,
    @SerializedName("relegationplayoff")
    val relegationplayoff: String? = null,
    @SerializedName("playoff")
    val playoff: Any? = null,
    @SerializedName("pointsfordraw")
    val pointsfordraw: Int? = null,
    @SerializedName("uefaqualplayoff")
    val uefaqualplayoff: Any? = null,
    @SerializedName("championship_playoff2uefaqual")
    val championshipPlayoff2uefaqual: String? = null,
    @SerializedName("league_cup2uefa")
    val leagueCup2uefa: Int? = null,
    @SerializedName("championship_playoff")
    val championshipPlayoff: String? = null,
    @SerializedName("ehfcup")
    val ehfcup: Any? = null,
    @SerializedName("championsleaguequal")
    val championsleaguequal: Any? = null,
    @SerializedName("promotionplayoff")
    val promotionplayoff: Any? = null,
    @SerializedName("rounds")
    val rounds: Int? = null,
    @SerializedName("promotion")
    val promotion: Any? = null
) : Serializable
