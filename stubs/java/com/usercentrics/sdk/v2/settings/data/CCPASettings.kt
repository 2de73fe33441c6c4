// Stand-in for the consent SDK (com.usercentrics.sdk.v2.settings.data): the settings' CCPA part, which
// app.core2.LegacyExtendedSettings only holds (no member is read).
package com.usercentrics.sdk.v2.settings.data

class CCPASettings
