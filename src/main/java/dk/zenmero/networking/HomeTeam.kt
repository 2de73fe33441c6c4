/*
 * Carries one team's side of a match as Gson parses it.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All parameters default to null, so Kotlin emits a no-argument constructor for Gson to call, and
 * keys missing from the JSON stay null.
 */
data class HomeTeam(
    @SerializedName("score")
    val score: Int? = null,
    @SerializedName("image_name")
    val imageName: String? = null,
    @SerializedName("form")
    val form: List<FormItem?>? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("shortname")
    val shortname: String? = null,
    @SerializedName("winner")
    val winner: Boolean? = null,
    @SerializedName("color")
    val color: Color? = null,
) : Serializable
