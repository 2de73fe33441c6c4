/*
 * Looks up a serializer for a runtime KClass through the serialization library's lookup, and
 * returns either that serializer or a nullable wrapper around it. The two shared companion
 * instances choose between the plain result and the wrapped result through the kind field. invoke
 * receives the class as an untyped argument and casts it.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serialization

import kotlin.jvm.internal.Lambda
import kotlinx.serialization.KSerializer
import kotlin.reflect.KClass
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.serializerOrNull

/**
 * Kind 0 returns the serializer found for the class, any other kind its nullable form.
 */
class ClassSerializerFactory(arity: Int, @JvmField val kind: Int) :
    Lambda<Any?>(arity), (Any?) -> Any? {
    override fun invoke(clazz: Any?): Any? {
        when (kind) {
            0 -> {
                val kClass = clazz as KClass<Any>
                return kClass.serializerOrNull()
            }
            else -> {
                val kClass = clazz as KClass<Any>
                val serializer: KSerializer<*>? = kClass.serializerOrNull()
                // A class with no serializer yields null here, not a nullable wrapper.
                return if (serializer != null) (serializer as KSerializer<Any>).nullable else null
            }
        }
    }

    companion object {
        @JvmField
        val SERIALIZER_FOR_CLASS = ClassSerializerFactory(1, 0)

        @JvmField
        val NULLABLE_SERIALIZER_FOR_CLASS = ClassSerializerFactory(1, 1)
    }
}
