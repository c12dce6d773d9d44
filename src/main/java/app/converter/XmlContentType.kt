package app.converter

/**
 * Marks a service method whose response is XML, read with Simple XML's Persister by
 * [MultiFormatConverterFactory].
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class XmlContentType
