package dk.zenmero.networking

import com.google.gson.annotations.SerializedName

/**
 * One error of an ApiResponse. An error made in the app from an HTTP status (statusCode) carries
 * that status as its code too.
 */
data class ErrorsItem(
    @SerializedName("status_code") val statusCode: Int? = null,
    @SerializedName("code") val code: Int? = statusCode,
    @SerializedName("message") val message: String? = null
)
