/*
 * Holds one Context, chosen by mode, that every member works from. createHelper wraps it in a
 * ContextHelper. initialize starts a DispatchRunnable on a private pool of at most one thread.
 * findAvailableProvider scans this package's services for credential provider class names and
 * builds each provider with that context.
 */
package app.db

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.credentials.CredentialProvider
import app.dispatch2.DispatchRunnable
import app.helper.ContextHelper
import app.helper.Helper
import app.helper.HelperFactory
import app.helper.HelperSource
import app.util.AppHelpers
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class EmojiInitializer(context: Context, mode: Int) : EmojiDataLoader, HelperFactory {
    @JvmField
    val context: Context

    /**
     * Modes 1 and 2 keep the context as given; any other mode stores its application context.
     */
    init {
        this.context = when (mode) {
            1 -> context
            2 -> context
            else -> context.applicationContext
        }
    }

    override fun createHelper(source: HelperSource): Helper {
        return ContextHelper(context, 0)
    }

    public override fun initialize(callback: AppHelpers) {
        // With zero core threads, a maximum of one and core timeout allowed, tasks run one at a
        // time on a named thread that ends after 15 idle seconds. The pool itself is handed to the
        // runnable along with the callback.
        val threadFactory = NamedThreadFactory("EmojiCompatInitializer")
        val threadPool = ThreadPoolExecutor(
            0, 1,
            15L, TimeUnit.SECONDS,
            LinkedBlockingDeque(), threadFactory
        )
        threadPool.allowCoreThreadTimeOut(true)
        threadPool.execute(DispatchRunnable(this, 1, callback, threadPool))
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun findAvailableProvider(): CredentialProvider? {
        // 132 = GET_SERVICES | GET_META_DATA
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 132)
        val providerClassNames = ArrayList<String>()
        val services = packageInfo.services
        if (services != null) {
            for (info in services) {
                val metaData = info.metaData
                if (metaData != null) {
                    val className = metaData.getString("androidx.credentials.CREDENTIAL_PROVIDER_KEY")
                    if (className != null) {
                        providerClassNames.add(className)
                    }
                }
            }
        }
        val classNames = providerClassNames.toList()
        if (classNames.isEmpty()) {
            return null
        }
        // Classes that fail to load, construct or cast are skipped, as are providers not available
        // on the device. The first available provider is kept, but a second available one logs and
        // returns null, so a non-null result needs exactly one available provider.
        var provider: CredentialProvider? = null
        for (className in classNames) {
            try {
                val instance = Class.forName(className).getConstructor(Context::class.java).newInstance(context)
                val candidate = instance as CredentialProvider
                if (!candidate.isAvailableOnDevice()) {
                    continue
                }
                if (provider == null) {
                    provider = candidate
                    continue
                }
                Log.i("CredProviderFactory", "Only one active OEM CredentialProvider allowed")
            } catch (e: Throwable) {
                continue
            }
            return null
        }
        return provider
    }
}
