/*
 * Request body for user details; the date of birth is a plain string, sent under date_of_birth.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName

data class PatchUserRequestDTO(
        @SerializedName("name") val name: String? = null,
        @SerializedName("email") val email: String? = null,
        @SerializedName("date_of_birth") val dateOFBirth: String? = null
)
