package converter

import kotlin.reflect.KClass

/**
 * Marks a service method whose JSON response is read with Gson, registering the listed
 * [typeAdapters] first. Read by app.converter.MultiFormatConverterFactory.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ConverterOptions(val typeAdapters: Array<TypeAdapterOption> = [])

/** A Gson type adapter ([typeAdapter], built by its no-argument constructor) for [type]. */
@Retention(AnnotationRetention.RUNTIME)
annotation class TypeAdapterOption(val type: KClass<*>, val typeAdapter: KClass<*>)
