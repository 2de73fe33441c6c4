/*
 * Builds a serializer for a generic class from its list of KType arguments. First, each argument's
 * serializer is resolved against an empty module. Then the class's parametrized lookup combines
 * those serializers, with a TypeArgSupplier over the same list giving the first argument's
 * classifier when it is asked for. The companion's two shared instances use kind to choose between
 * the plain serializer and its nullable form.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serialization

import kotlin.jvm.internal.Lambda
import kotlinx.serialization.KSerializer
import kotlin.reflect.KClass
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializersForParameters

/**
 * Kind 0 returns the serializer built for the class and its type arguments, any other kind its nullable form.
 */
class TypeArgsSerializerFactory(arity: Int, @JvmField val kind: Int) :
    Lambda<Any?>(arity), (Any?, Any?) -> Any? {
    override fun invoke(clazz: Any?, types: Any?): Any? {
        when (kind) {
            0 -> {
                val kClass = clazz as KClass<Any>
                val typeArgs = types as List<*>
                // The !! throws if no list of argument serializers comes back. This means the
                // class lookup below never runs with missing argument serializers.
                val serializers = EmptySerializersModule().serializersForParameters(typeArgs as List<kotlin.reflect.KType>, true)!!
                return kClass.parametrizedSerializerOrNull(serializers, TypeArgSupplier(typeArgs, 0))
            }
            else -> {
                val kClass = clazz as KClass<Any>
                val typeArgs = types as List<*>
                val serializers = EmptySerializersModule().serializersForParameters(typeArgs as List<kotlin.reflect.KType>, true)!!
                val serializer: KSerializer<*>? = kClass.parametrizedSerializerOrNull(serializers, TypeArgSupplier(typeArgs, 1))
                // As in the plain branch, a failed lookup stays null instead of being wrapped.
                return if (serializer != null) (serializer as KSerializer<Any>).nullable else null
            }
        }
    }

    companion object {
        @JvmField
        val SERIALIZER_FOR_CLASS = TypeArgsSerializerFactory(2, 0)

        @JvmField
        val NULLABLE_SERIALIZER_FOR_CLASS = TypeArgsSerializerFactory(2, 1)
    }
}
