/*
 * Holds two callbacks chosen by kind. Kind 0 handles a failed online initialization by logging it
 * and launching offlineFallbackCoroutine on the main dispatcher. Any other kind maps a TCFVendor
 * to its g value.
 */
package app.consent4

import app.error.MessageException
import com.usercentrics.sdk.services.tcf.interfaces.TCFVendor

internal class ConsentLambda(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Online initialization failed with a throwable: wrap it and fall back to offline initialization.
            0 -> {
                val e = p1 as Throwable
                // The empty message leaves all detail in the cause. When no registry exists,
                // nothing is logged and no fallback starts.
                val ex = MessageException("", e)
                val instance = UsercentricsInitializer.getInstance()
                if (instance != null) {
                    instance.appLinker.error(
                        "Usercentrics SDK was not able to initialize online, let's try to initialize offline",
                        ex,
                    )
                    instance.getDispatcher().launchMain { offlineFallbackCoroutine(instance, ex) }
                }
                return Unit
            }
            // Maps a vendor to its TCFVendor.g value.
            else -> {
                val v = p1 as TCFVendor
                val r=v.g
                return r
            }
        }
    }

    companion object {
        val ERROR_HANDLER = ConsentLambda(0)
        val VENDOR_MAPPER = ConsentLambda(1)
    }
}
