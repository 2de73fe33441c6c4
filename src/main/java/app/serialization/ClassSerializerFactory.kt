package app.serialization

import kotlin.jvm.internal.Lambda
import kotlinx.serialization.KSerializer
import ye.c_2

/**
 * Kind 0 returns the serializer found for the class, any other kind its nullable form.
 */
class ClassSerializerFactory(arity: Int, @JvmField val kind: Int) :
    Lambda<Any?>(arity), (Any?) -> Any? {
    override fun invoke(clazz: Any?): Any? {
        when (kind) {
            0 -> {
                val kClass = clazz as c_2
                return dg.d_2.b0(kClass)
            }
            else -> {
                val kClass = clazz as c_2
                val serializer: KSerializer<*>? = dg.d_2.b0(kClass)
                // When no serializer is found the result is null, not a wrapped nullable
                // serializer.
                return if (serializer != null) q4.a_2.p(serializer) else null
            }
        }
    }

    /**
     * Shared instances have arity 1; the single argument must be a c_2.
     */
    companion object {
        @JvmField
        val SERIALIZER_FOR_CLASS = ClassSerializerFactory(1, 0)

        @JvmField
        val NULLABLE_SERIALIZER_FOR_CLASS = ClassSerializerFactory(1, 1)
    }
}
