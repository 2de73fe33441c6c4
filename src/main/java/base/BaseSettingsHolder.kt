package base

import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings

/** Base of the second layer's builders that work from the consent settings (consent.state.ConsentDetailsBuilder). */
open class BaseSettingsHolder(settings: UsercentricsSettings)
