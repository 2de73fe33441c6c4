/*
 * Wraps one reply response: the Replies thread data and a list of Reply items, both nullable.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName

data class ReplyResponseDTO(
	@SerializedName("thread")
	val thread: Replies? = null,
	@SerializedName("replies")
	val replies: List<Reply>? = null
)
