/*
 * Holds an ad's click URL and path parsed from JSON; unlike its neighbours, it is not
 * Serializable.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName

data class InterscrollAdResponse(
        @SerializedName("clickURL") val clickURL: String? = null,
        @SerializedName("path") val path: String? = null,
)
