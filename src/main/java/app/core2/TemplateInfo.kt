package app.core2

/** A card's examples as PurposeCardContent holds them: two texts and their details (no member is read). */
class TemplateInfo(val title: String, val description: String, val details: Any?)
