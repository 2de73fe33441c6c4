/*
 * Pairs a purpose's examples with its vendors as a ContentBase item, printed by toString as
 * PredefinedUIPurposeCardContent.
 */
package app.core2

import app.security.ContentBase as SecurityItem

data class PurposeCardContent(
    val examples: TemplateInfo,
    val vendors: PurposeVendors
) : SecurityItem() {
    override fun toString(): String {
        return "PredefinedUIPurposeCardContent(examples=$examples, vendors=$vendors)"
    }
}
