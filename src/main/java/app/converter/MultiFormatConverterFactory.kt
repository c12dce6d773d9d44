/*
 * Picks a response-body converter for each Retrofit method from the annotations on that method.
 * JsonContentType gets a lenient Gson converter, and XmlContentType gets an XML converter. JSON
 * wins when both are present because it is checked first. For JSON, a new GsonBuilder is made on
 * every call, and every adapter listed on the annotation is registered before Gson is built.
 * Returning null tells Retrofit to ask the next factory.
 */
package app.converter

import androidx.work.impl.model.c_2
import com.google.gson.GsonBuilder
import com.google.gson.Strictness
import okhttp3.ResponseBody
import org.simpleframework.xml.core.Persister
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber
import java.lang.reflect.Type

class MultiFormatConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        if (annotations.any { it.annotationClass == JsonContentType::class }) {
            // Lenient Gson with the type adapters listed on the annotation
            val gsonBuilder = GsonBuilder()
                .setStrictness(Strictness.LENIENT)
            // first cannot throw here, because the any check above already found a matching
            // annotation.
            annotations.first { it.annotationClass == JsonContentType::class }.let { anno ->
                (anno as JsonContentType).typeAdapters.forEach {
                    try {
                        // Each adapter is created through its no-argument constructor by
                        // reflection. If that fails, the error is logged and the remaining
                        // adapters are still registered.
                        gsonBuilder.registerTypeAdapter(
                            it.type.javaObjectType,
                            it.typeAdapter.javaObjectType.newInstance()
                        )
                        Timber.d("responseBodyConverter: registered adapter [${it.typeAdapter.simpleName}] for type [${it.type.simpleName}]")
                    } catch (t: Throwable) {
                        Timber.e(
                            t, "responseBodyConverter: failed to register adapter [" +
                                    it.typeAdapter.simpleName + "] for type [" + it.type.simpleName + "]"
                        )
                    }
                }
            }
            val gson = gsonBuilder.create()
            // The converter resolves the type's adapter from this Gson, after every registration,
            // so all registered adapters apply to this type.
            return GsonConverterFactory.create(gson).responseBodyConverter(type, annotations, retrofit)

        } else if (annotations.any { it.annotationClass == XmlContentType::class }) {
            // Plain XML through Simple XML's Persister
            val persister = Persister()
            // Only plain classes get an XML converter. A parameterized type such as List<Foo> is
            // not a Class, so it falls through to null.
            if (type is Class<*>) {
                @Suppress("UNCHECKED_CAST")
                return c_2(2, type, persister) as Converter<ResponseBody, *>
            }
        }
        return null
    }
}
