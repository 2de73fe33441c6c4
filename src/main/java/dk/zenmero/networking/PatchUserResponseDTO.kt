/*
 * Reply carrying a status string on top of whatever ApiResponse declares.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName

data class PatchUserResponseDTO(
        @SerializedName("status") var status: String? = null
) : ApiResponse()
