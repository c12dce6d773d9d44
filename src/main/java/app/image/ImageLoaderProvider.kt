/*
 * Lazily builds one Coil ImageLoader and caches it for later calls, extending the application
 * context's default loader with the load-error listener and an OkHttp client with 5 s connect and
 * 10 s read timeouts.
 */
package app.image

import android.content.Context
import coil.Coil
import coil.ImageLoader
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

object ImageLoaderProvider {
    /**
     * Setting this to null makes the next getImageLoader call build a fresh loader.
     */
    @JvmField
    var imageLoader: ImageLoader? = null

    @JvmStatic
    fun getImageLoader(context: Context): ImageLoader {
        if (imageLoader == null) {
            val appContext = context.applicationContext
            val builder = Coil.imageLoader(appContext).newBuilder()
            builder.eventListener(ImageLoadErrorListener())
            val okHttpClient = OkHttpClient().newBuilder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS).build()
            builder.okHttpClient { okHttpClient }
            imageLoader = builder.build().also { imageLoader = it }
        }
        return imageLoader!!
    }
}
