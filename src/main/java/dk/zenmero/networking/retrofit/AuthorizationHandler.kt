/*
 * The current token is handed out synchronously, while renewal is a suspend call and so may wait
 * on other work.
 */
package dk.zenmero.networking.retrofit

/**
 * Where the OkHttp client gets the current access token from, and how it gets a new one.
 */
interface AuthorizationHandler {
    fun getAccessToken(): String?

    /** Returns the new access token, or null when there is none to be had. */
    suspend fun refreshAccessToken(): String?
}
