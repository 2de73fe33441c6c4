/*
 * Handles a completed string task in one of two ways chosen by [kind]: 0 only logs, while any
 * other value sends a successful task's result to the API as the device token and logs a warning
 * on failure.
 */
package app.core

import app.ui2.ApiRepository
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import dk.zenmero.networking.SetDeviceTokenRequestDTO
import logging.BundleLogger

/**
 * Stateless callback whose behaviour is selected by [kind].
 */
class SwitchingCallback(val kind: Int) : OnCompleteListener<String> {

    override fun onComplete(p0: Task<String>) {
        when (kind) {
            0 -> BundleLogger.logDebug(emptyArray<Any?>())
            else -> {
                if (p0.isSuccessful) {
                    val result = p0.result as String?
                    ApiRepository.sendDeviceToken(SetDeviceTokenRequestDTO(token = result))
                } else {
                    p0.exception
                    BundleLogger.logWarning(emptyArray<Any?>())
                }
            }
        }
    }

}
