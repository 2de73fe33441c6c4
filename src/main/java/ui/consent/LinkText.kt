package ui.consent

/** A text of the banner that may hold links. */
class LinkText(val text: String)

/** The banner's title, which may be a link. */
class LinkUrl(val text: String)

/** The stored decision as the banner tells it. */
class ConsentStatus(val text: String, val consentGiven: Boolean?)
