package app.core2

import kotlin.jvm.internal.Lambda

// Variant 0 reads the illustration of an item; any other variant prefixes a bullet to a text.
class PredefinedUiMapper(arity: Int, private val variant: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    /**
     * Throws ClassCastException when p1 is not an Example for variant 0, or not a String for any
     * other variant.
     */
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                val item = p1 as Example
                return item.illustration
            }
            else -> {
                val text = p1 as String
                return "\u2022 $text"
            }
        }
    }
    /**
     * Shared single-argument instances.
     */
    companion object { val fieldSelector = PredefinedUiMapper(1, 0); val bulletPrefixer = PredefinedUiMapper(1, 1) }
}
