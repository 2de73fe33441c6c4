/*
 * A request body whose only JSON field, "token", Gson fills from token.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName

data class SetDeviceTokenRequestDTO(
    @SerializedName("token") val token: String? = null
)
