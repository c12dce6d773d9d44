package app.delegates

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import com.ralvolia.core.analytics.AnalyticsManager2
import com.ralvolia.core.push.fcm.MessagingService
import timber.log.Timber

internal object PushUtils {

    /**
     * Convenience method to obtain the service meta data bundle set in the [AndroidManifest.xml]
     */
    fun loadMessagingMetadata(context: Context): Bundle {
        // Any failure reading the service info is logged and reported, not thrown.
        val result = runCatching {
            context.packageManager.getServiceInfo(
                ComponentName(context, MessagingService::class.java), PackageManager.GET_META_DATA
            ).metaData
        }

        result.exceptionOrNull()?.let {
            Timber.e(it,"getMetaData: ${it.message}")
            // Kind 1 makes the filler record the message only, with no class_name.
            AnalyticsManager2.registry.logEvent("fcm_push_error", ErrorEventFiller(it, 1))
        }

        // metaData can be null when the service declares none. Callers always get a non-null
        // Bundle.
        return result.getOrNull() ?: Bundle.EMPTY
    }
    /**
     * Tries to create an handler of the given name or returns null.
     *
     * @param handlerName a name of a class with an empty constructor
     * @return an instance of the given class or null
     */
    fun instantiateHandler(handlerName: String): Any? {
        // Needs a public no-argument constructor. A missing class or constructor, or a failing
        // constructor, yields null after logging.
        val result = runCatching {
            Class.forName(handlerName)
                .getConstructor()
                .newInstance()
        }

        result.exceptionOrNull()?.let {
            Timber.e(it,"instantiateHandler: ${it.message}")
            AnalyticsManager2.registry.logEvent("fcm_push_error", ErrorEventFiller(it, 0))
        }

        return result.getOrNull()
    }
}
