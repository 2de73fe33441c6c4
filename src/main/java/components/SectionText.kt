package components

/** A section's text (its lines joined). */
class SectionText(val text: String)
