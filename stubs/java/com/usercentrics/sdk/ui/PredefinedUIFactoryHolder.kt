// Stand-in for the consent SDK's banner data (com.usercentrics.sdk.ui): what a banner is built from
// once the consent core is ready: the settings with their texts (the buttons' from the translations), the consent actions on the core
// (consentHolder: b the app's ConsentStore, d the user's controller id) and the layers' options.
package com.usercentrics.sdk.ui

import app.consent4.ConsentStore
import com.usercentrics.sdk.models.settings.PredefinedUIVariant
import com.usercentrics.sdk.v2.settings.data.UsercentricsLabels
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings

class PredefinedUIFactoryHolder(val uiHolder: UiHolder, val variant: PredefinedUIVariant?)

class UiHolder(store: ConsentStore) {
    val data = UiData(store.core.settings ?: UsercentricsSettings())
    /** The banner's texts: the settings' labels, with the buttons' from the translations the core loaded where they give them. */
    val translations: UsercentricsLabels = data.settings.labels.let { labels ->
        val texts = store.core.localization?.c.orEmpty()
        labels.copy(
            btnAcceptAll = texts["acceptAll"] ?: labels.btnAcceptAll,
            btnDeny = texts["denyAll"] ?: labels.btnDeny,
            btnMore = texts["more"] ?: labels.btnMore,
            btnSave = texts["save"] ?: labels.btnSave,
        )
    }
    val consentHolder = ConsentHolder(store, store.core.controllerId)
    /** The second layer's services: the settings' services. */
    val secondaryLayout get() = data.settings.consentTemplates
    val controllerConfig = ControllerConfig(LayerStyle(translations, null), store.core.controllerId)
}

class UiData(val settings: UsercentricsSettings)

class ConsentHolder(@JvmField val b: Any?, @JvmField val d: Any?)

/** tertiaryLayout: the second layer's texts; settingsStyle: its font (null: the banner's). */
class LayerStyle(val tertiaryLayout: UsercentricsLabels, val settingsStyle: String?)

class ControllerConfig(val bundle: LayerStyle, val controllerId: String)
