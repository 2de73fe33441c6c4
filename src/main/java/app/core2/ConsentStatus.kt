package app.core2

/** One legal-basis toggle of an entry: its id ("consent", "legitimateInterest"), label, and choice. */
class ConsentStatus(val id: String, val label: String, val isExpanded: Boolean, val status: Boolean?)
