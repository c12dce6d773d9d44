package app.applinks

import android.content.Context
import android.content.Intent
import com.facebook.applinks.AppLinkData
import timber.log.Timber

/**
 * Opens the deferred app link the app was installed through, inside this app; without a link
 * nothing happens.
 */
class DeferredAppLinkHandler(private val context: Context) : AppLinkData.CompletionHandler {

    override fun onDeferredAppLinkDataFetched(appLinkData: AppLinkData?) {
        val uri = appLinkData?.targetUri ?: return
        Timber.d("onDeferredAppLinkDataFetched: uri=$uri")
        runCatching {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, uri)
                    .setPackage(context.packageName)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }.onFailure { Timber.e(it, "onDeferredAppLinkDataFetched: no activity for $uri") }
    }
}
