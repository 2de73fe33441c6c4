/*
 * Holds a thread's "replies" and "last_reply" JSON values as nullable strings, and is
 * Serializable.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Replies(
	@SerializedName("replies")
	val replies: String? = null,
	@SerializedName("last_reply")
	val lastReply: String? = null
): Serializable
