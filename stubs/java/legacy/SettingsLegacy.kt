// Stand-in for the consent SDK's legacy settings holder (legacy): the settings in their legacy form,
// as the consent services read and update them.
package legacy

import app.core2.LegacyExtendedSettings

/** additionalConsentMode: the TCF settings ask for Google's additional consent mode. */
class SettingsLegacy(var settings: LegacyExtendedSettings, private val additionalConsentMode: Boolean = false) {
    fun isAdditionalConsentModeEnabled(): Boolean = settings.isTcfEnabled && additionalConsentMode
}
