/*
 * Describes one reply within a thread's reply list.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName

/**
 * Every field is a non-null String with no default, unlike the optional fields of the other
 * models.
 */
data class Reply(
	@SerializedName("id")
	val id: String,
	@SerializedName("user_id")
	val userId: String,
	@SerializedName("user")
	val userName: String,
	@SerializedName("age")
	val age: String,
	@SerializedName("banned")
	val banned: String,
	@SerializedName("comment")
	val comment: String
)
