/*
 * Wraps the loaded consent settings and holds the current wrapper for later requests.
 */
package app.consent3

import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings

/**
 * Consent settings as loaded, held for the requests that need them.
 */
class LoadedSettings(val data: UsercentricsSettings)

/**
 * Holds the consent settings in use; null until they are loaded.
 */
class SettingsService {
    var settings: LoadedSettings? = null
}
