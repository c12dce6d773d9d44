// Stand-in for the OneSignal-style web-push SDK's tracker (webpush.WebPush, not served by the
// registry): no push server behind it. It logs each tracked screen open with its parameters.
package webpush

import android.content.Context
import timber.log.Timber

class WebPush private constructor(private val context: Context) {

    /** Tracks that the screen [aid] (shown as [title]) was opened, with [params]. */
    fun trackScreenOpen(aid: String, title: String, params: Map<String, String>) {
        Timber.i("trackScreenOpen: package=${context.packageName}, aid=$aid, title=$title, params=$params")
    }

    companion object {
        @Volatile
        private var instance: WebPush? = null

        @JvmStatic
        fun getInstance(context: Context): WebPush =
            instance ?: synchronized(this) {
                instance ?: WebPush(context.applicationContext).also { instance = it }
            }
    }
}
