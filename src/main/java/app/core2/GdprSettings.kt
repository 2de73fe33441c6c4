package app.core2

/** The settings' GDPR part: show the CMP only to users in the EU; reshow it after that many months (null or 0: never). */
data class GdprSettings(val displayCmpOnlyToEuUsers: Boolean = false, val reshowInterval: Int? = null)
