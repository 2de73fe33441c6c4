/*
 * Carries the player settings found under a video's parameters key, all as nullable strings that
 * stay null when a key is absent.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Must remain Serializable because Video holds it as a field.
 */
data class VideoParams(
  @SerializedName("type")
  val type: String? = null,
  @SerializedName("video_id")
  val video_id: String? = null,
  @SerializedName("account")
  val account: String? = null,
  @SerializedName("player")
  val player: String? = null,
  @SerializedName("embed")
  val embed: String? = null,
  @SerializedName("policy_key")
  val policy_key: String? = null
) : Serializable
