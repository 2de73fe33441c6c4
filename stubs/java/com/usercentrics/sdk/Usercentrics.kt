// Stand-in for the consent SDK's entry point (com.usercentrics.sdk.Usercentrics), which no registry
// serves. The setting zenmero.server (the system property that points the app's servers at the stub
// server) points every consent server at that base URL, given as self-hosting domains, when the app
// sets none; without it the code's own URLs stay. The app's own consent initializer does the work.
package com.usercentrics.sdk

import android.content.Context
import app.consent4.UsercentricsInitializer
import dk.zenmero.networking.ServerUrls

object Usercentrics {
    var options: UsercentricsOptions? = null
        private set

    @JvmStatic
    fun initialize(context: Context, options: UsercentricsOptions) {
        val base = System.getProperty(ServerUrls.PROPERTY)
        if (options.h == null && base != null) {
            options.h = UsercentricsDomains(base, base, base, base, base)
        }
        this.options = options
        UsercentricsInitializer.initialize(options, context)
    }

    /** The ready SDK: the banner data over the app's consent core (throws before initialize). */
    @JvmStatic
    fun getInstance(): UsercentricsSDK =
        UsercentricsSDK(UsercentricsInitializer.instance ?: throw IllegalStateException("Usercentrics is not initialized"))
}
