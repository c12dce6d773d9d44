package app.image

import android.content.Context
import app.dispatch3.ListenerAdapter
import coil.Coil
import coil.e_2
import coil.f_2
import coil.i_2
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

object ImageLoaderProvider {
    @JvmField
    var imageLoader: i_2? = null

    @JvmStatic
    fun getImageLoader(context: Context): f_2 {
        // Built once and cached in imageLoader; later calls return it and ignore the context they
        // pass.
        if (imageLoader == null) {
            // The application context keeps the cached loader from holding an Activity.
            val appContext = context.applicationContext
            val builder = e_2(Coil.imageLoader(appContext) as i_2)
            builder.f = ListenerAdapter(ImageLoadErrorListener(), 16)
            // Connects time out after 5 s and reads after 10 s.
            val okHttpClient = OkHttpClient().newBuilder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS).build()
            builder.e = lazyOf(okHttpClient)
            imageLoader = builder.a().also { imageLoader = it }
        }
        return imageLoader!!
    }
}
