package app.analytics

import android.content.Context
import org.koin.core.component.KoinComponent

import com.ralvolia.core.analytics.Analytics as CoreAnalytics

/**
 * Static access to the app's [CoreAnalytics] instance, the one registered in Koin.
 */
object Analytics : KoinComponent {

    @JvmStatic
    fun getInstance(context: Context): CoreAnalytics = getKoin().get()

    @JvmStatic
    fun get(context: Context): CoreAnalytics = getInstance(context)
}
