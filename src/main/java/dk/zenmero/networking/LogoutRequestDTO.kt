/*
 * Wraps a logout token; without SerializedName, Gson uses the property name as key.
 */
package dk.zenmero.networking

data class LogoutRequestDTO (
    val token: String? = null
)
