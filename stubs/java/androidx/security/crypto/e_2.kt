// Stand-in for the consent SDK's text item of its predefined UI (shrunk into androidx.security.crypto
// as e_2): a label the banner shows, such as a footer button's label (app.core2.ButtonConfig) or the
// powered-by line.
package androidx.security.crypto

open class e_2(@JvmField val label: String)
