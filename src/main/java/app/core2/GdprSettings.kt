package app.core2

/** The settings' GDPR part, which LegacyExtendedSettings only holds (no member is read). */
class GdprSettings
