/*
 * Request body sending a new password together with its confirmation under snake_case JSON keys.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName

data class PatchPasswordRequestDTO(
        @SerializedName("password") val password: String? = null,
        @SerializedName("password_confirmation") val passwordConfirmation: String? = null
)
