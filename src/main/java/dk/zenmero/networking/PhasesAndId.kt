/*
 * Pairs a nested Phase, read from the capitalised "Phase" key, with an id and title.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The id and title are non-null.
 */
data class PhasesAndId(

	@SerializedName("Phase")
	var phase: Phase?,

	@SerializedName("id")
	var id: Int,

	@SerializedName("title")
	var title: String

):Serializable
