package app.converter

import androidx.work.impl.model.c_2
import com.google.crypto.tink.internal.Q_2
import com.google.gson.GsonBuilder
import com.google.gson.Strictness
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import org.simpleframework.xml.core.Persister
import retrofit2.Converter
import retrofit2.Retrofit
import timber.log.Timber
import java.lang.reflect.Type

class MultiFormatConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // Checked first, so a method carrying both annotations is read as JSON.
        if (annotations.any { it.annotationClass == JsonContentType::class }) {
            // Lenient Gson with the type adapters listed on the annotation
            val gsonBuilder = GsonBuilder()
                .setStrictness(Strictness.LENIENT)
            annotations.first { it.annotationClass == JsonContentType::class }.let { anno ->
                (anno as JsonContentType).typeAdapters.forEach {
                    // A failing adapter is logged and skipped, and the converter is still built
                    // from the remaining adapters.
                    try {
                        // newInstance needs an accessible no-argument constructor on each adapter
                        // class.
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
            // Resolved once, after every registration, so all registered adapters apply to this
            // type.
            val adapter = gson.getAdapter(TypeToken.get(type))
            return Q_2(gson, 2, adapter, false)

        } else if (annotations.any { it.annotationClass == FeedRepositoryImpl::class }) {
            // Plain XML through Simple XML's Persister
            val persister = Persister()
            // Parameterized types are not Class instances, so they fall through to null.
            if (type is Class<*>) {
                return c_2(2, type, persister)
            }
        }
        // Null makes Retrofit try the next converter factory.
        return null
    }
}
