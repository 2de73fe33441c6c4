/*
 * Sends a consent decision to the consents server on the saver's dispatcher. The decision is
 * buffered in the consent storage first and removed only once the server has taken it.
 */
package app.consent.storage

import app.consent3.ConsentRepository
import app.coroutines.CoroutineRunner
import app.logging.Logger
import com.usercentrics.sdk.v2.consent.data.SaveConsentsData
import storage.MigratingStorage

/**
 * The consents saver: each decision stands in the consents buffer of the consent storage (d) until
 * the consents server has it, so a decision that could not be sent goes again at the next start
 * (ReplayConsentsCoroutine).
 */
class f_2(
    @JvmField val d: MigratingStorage,
    private val repository: ConsentRepository,
    @JvmField val dispatcher: CoroutineRunner,
    private val logger: Logger,
) {
    companion object {
        /** Buffers data, sends it to the consents server on the dispatcher and, once there, drops it from the buffer. */
        @JvmStatic
        fun a(saver: f_2, data: SaveConsentsData) {
            // Buffering runs before the send is launched, so the decision is kept even if the send
            // never completes.
            AddConsentCoroutine(saver, data, null).invoke(null, null)
            saver.dispatcher.launchAsync {
                try {
                    saver.repository.saveConsent(data.a.settingsId, data.a.controllerId, data.a.consents)
                    // This is reached only when saveConsent returned. A thrown Exception skips the
                    // removal and is logged, which leaves the decision buffered.
                    RemoveConsentCoroutine(saver, data, null).invoke(this, null)
                } catch (e: Exception) {
                    saver.logger.error("Failed while trying to save consents", e)
                }
            }
        }
    }
}
