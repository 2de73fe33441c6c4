/*
 * Holds one video record parsed by Gson, with its player settings nested as a VideoParams object.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Java serialization of a Video also writes its parameters, so VideoParams must stay Serializable.
 */
data class Video(
  @SerializedName("id")
  val id: Int? = null,
  @SerializedName("name")
  val name: String? = null,
  @SerializedName("script")
  val script: String? = null,
  @SerializedName("embed_url")
  val embed_url: String? = null,
  @SerializedName("parameters")
  val parameters: VideoParams? = null
) : Serializable
