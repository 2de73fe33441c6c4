/*
 * Gson model for one venue JSON object, with each property bound to its snake_case key by
 * @SerializedName. Every field is nullable and defaults to null, so keys missing from the JSON
 * stay null. Fields typed Any? hold whatever Gson builds for that value, such as a map for an
 * object or a Double for a number.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName

/**
 * Latitude and longitude are kept as strings, so they must be parsed before any arithmetic.
 */
data class Venue(
  @SerializedName("surface")
  val surface: Any? = null,
  @SerializedName("city")
  val city: String? = null,
  @SerializedName("latitude")
  val latitude: String? = null,
  @SerializedName("architect")
  val architect: Any? = null,
  @SerializedName("opened")
  val opened: Any? = null,
  @SerializedName("construction_cost")
  val constructionCost: Any? = null,
  @SerializedName("field_dimensions")
  val fieldDimensions: Any? = null,
  @SerializedName("capacity")
  val capacity: Int? = null,
  @SerializedName("venue_type")
  val venueType: String? = null,
  @SerializedName("build")
  val build: Any? = null,
  @SerializedName("name")
  val name: String? = null,
  @SerializedName("location")
  val location: Any? = null,
  @SerializedName("id")
  val id: Int? = null,
  @SerializedName("longitude")
  val longitude: String? = null
)
