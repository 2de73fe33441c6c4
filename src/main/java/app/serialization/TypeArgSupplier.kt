package app.serialization

import kotlin.jvm.internal.Lambda
import kotlin.reflect.KType

/**
 * Kinds 0 and 1 return the classifier of the first entry of [list]; any other kind returns [list] itself.
 */
class TypeArgSupplier(
    @JvmField val list: List<*>,
    @JvmField val kind: Int
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // Kinds 0 and 1 read list[0], so an empty list throws IndexOutOfBoundsException.
            0 -> (list[0] as KType).classifier
            1 -> (list[0] as KType).classifier
            else -> list
        }
    }
}
