// Stand-in for the consent SDK's ready instance (com.usercentrics.sdk.UsercentricsSDK), which no
// registry serves: over the app's consent core it hands a banner the data it is built from.
package com.usercentrics.sdk

import app.consent4.ConsentStore
import app.consent4.ConsentViewModel
import com.usercentrics.sdk.models.settings.PredefinedUIVariant
import com.usercentrics.sdk.ui.PredefinedUIFactoryHolder
import com.usercentrics.sdk.ui.UiHolder

class UsercentricsSDK(val core: ConsentViewModel) {
    /** Hands callback the banner data of the core's settings, for the layer variant asks for (null: the first). */
    fun show(variant: PredefinedUIVariant?, callback: (PredefinedUIFactoryHolder) -> Unit) {
        callback(PredefinedUIFactoryHolder(UiHolder(ConsentStore(core)), variant))
    }
}
