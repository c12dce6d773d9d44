/*
 * Chooses a kotlinx serializer from a value's runtime type so that untyped values can be encoded.
 * serializerFor hands collections and maps to elementSerializer, which calls back into
 * serializerFor for each element, so nested structures are resolved recursively.
 */
package app.serialization

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SerializerResolver {
    fun serializerFor(value: Any, module: SerializersModule): KSerializer<Any> {
        return when (value) {
            is JsonElement -> JsonElement.serializer()
            is List<*> -> ListSerializer(elementSerializer = value.elementSerializer(module))
            is Array<*> -> value.firstOrNull()?.let { serializerFor(value = it, module = module) }
                ?: ListSerializer(String.serializer())
            is Set<*> -> SetSerializer(elementSerializer = value.elementSerializer(module))
            is Map<*, *> -> {
                MapSerializer(
                    keySerializer = value.keys.elementSerializer(module),
                    valueSerializer = value.values.elementSerializer(module),
                )
            }
            else -> module.getContextual(value::class) ?: value::class.serializer()
        } as KSerializer<Any>
    }
}


fun Collection<*>.elementSerializer(
    module: SerializersModule,
): KSerializer<Any?> {
    val serializers: List<KSerializer<out Any>> = filterNotNull()
        .map { value ->
            SerializerResolver.serializerFor(value = value, module = module)
        }

    // Element types are compared by serialName. For example, [1, 2] passes with one Int
    // serializer, [1, "a"] fails here, and an empty or all-null collection falls back to String.
    val firstSerializer: KSerializer<out Any> = serializers.distinctBy { it.descriptor.serialName }
        .also {
            if (it.size > 1) {
                error(
                    "Serializing collections of different element types is not yet " +
                            "supported. Selected serializers: ${it.map { serializer -> serializer.descriptor.serialName }}"
                )
            }
        }.singleOrNull() ?: String.serializer()

    // Nullability is added only when it is needed: [1, null] yields the nullable Int serializer,
    // while [1, 2] yields the plain one.
    return if(firstSerializer.descriptor.isNullable || all { it != null }) {
        firstSerializer as KSerializer<Any?>
    } else {
        (firstSerializer as KSerializer<Any>).nullable
    }
}
