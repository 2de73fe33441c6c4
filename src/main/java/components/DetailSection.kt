package components

/** One section of a vendor's details: its title and text. */
class DetailSection(val title: String, val text: SectionText)
