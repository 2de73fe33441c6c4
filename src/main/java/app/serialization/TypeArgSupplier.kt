package app.serialization

import kotlin.jvm.internal.Lambda
import ye.l_2

/**
 * Kinds 0 and 1 return c() of the first entry of [list]; any other kind returns [list] itself.
 */
class TypeArgSupplier(
    @JvmField val list: List<*>,
    @JvmField val kind: Int
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // Kinds 0 and 1 read list[0], so an empty list throws IndexOutOfBoundsException.
            0 -> (list[0] as l_2).c()
            1 -> (list[0] as l_2).c()
            else -> list
        }
    }
}
