package dk.zenmero.networking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The logged-in user's profile; it goes to the settings screen as a navigation argument.
 */
data class ProfileResponseDTO(
    @SerializedName("username") val userName: String? = null,
    @SerializedName("email") val email: String? = null
) : ApiResponse(), Serializable
