/*
 * Runs with the predefined UI factory holder: kind 0 passes it to a new PopupFactoryAction with
 * fresh BannerSettings and kind 1, and any other kind calls UsercentricsBanner.d with the holder
 * and shows its result from a SecondLayerInitialState of two nulls.
 */
package cmp

import app.consent4.BannerSettings
import app.consent4.PopupFactoryAction
import app.popup.SecondLayerInitialState
import com.usercentrics.sdk.UsercentricsBanner
import com.usercentrics.sdk.UsercentricsSDK
import com.usercentrics.sdk.ui.PredefinedUIFactoryHolder

/**
 * Opens the consent banner for dialog once the banner data is there. kind 0: the first layer;
 * 1: the second layer (the consent settings).
 */
class BannerResultHandler(
    private val dialog: UsercentricsBanner,
    private val banner: UsercentricsSDK,
    private val kind: Int,
) : (PredefinedUIFactoryHolder) -> Unit {
    override fun invoke(holder: PredefinedUIFactoryHolder) {
        when (kind) {
            0 -> PopupFactoryAction(dialog, BannerSettings(), 1).invoke(holder)
            else -> {
                // If this lookup gives null, the method returns without showing anything.
                val context = dialog.d.get() ?: return
                UsercentricsBanner.d(dialog, context, BannerSettings(), false, holder)
                    .show(SecondLayerInitialState(null, null))
            }
        }
    }
}
