/*
 * Holds one author's picture, real name and twitter value from JSON, with the key realname filling
 * name.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName

data class Authors(
    @SerializedName("picture") val picture: String?,
    @SerializedName("realname") val name: String?,
    @SerializedName("twitter") val twitter: String?
)
