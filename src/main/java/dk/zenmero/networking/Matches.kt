/*
 * Groups matches into livescore, results and fixtures lists. Only results has a concrete element
 * type. The other two deserialize as untyped Gson values.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName

data class Matches(
    @SerializedName("livescore") val livescore: List<Any>? = null,
    @SerializedName("results") val results: List<ResultsItem>? = null,
    @SerializedName("fixtures") val fixtures: List<Any>? = null
)
