/*
 * Maps true and false to "1" and "0"; any other string decodes to false.
 */
package tcf.vector.codec

/**
 * Boolean <-> Bit
 */
object BooleanBit {
    fun fromBit(value: String): Boolean {
        return value == "1"
    }

    fun toBit(value: Boolean): String {
        return if (value) "1" else "0"
    }
}
