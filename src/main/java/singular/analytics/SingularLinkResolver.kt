/*
 * Handles Singular link resolution. A resolved deeplink is saved to preferences when it is
 * deferred, or opened as a view intent when this app's task is in front. Missing params or an
 * empty deeplink end the call after a log line.
 */
package singular.analytics

import android.app.ActivityManager
import android.app.Application
import android.content.Intent
import android.net.Uri
import com.bumptech.glide.d_2
import com.ralvolia.core.ui.recyclerview.loop.helpers.addNewTaskClearTopFlags
import com.singular.sdk.SingularLinkHandler
import com.singular.sdk.SingularLinkParams
import app.extensions.startActivitySafely
import timber.log.Timber

class SingularLinkResolver(private val application: Application) : SingularLinkHandler {
    override fun onResolved(params: SingularLinkParams?) {
        // takeIf keeps only a non-empty deeplink, so the null check below covers both missing
        // params and an empty link.
        val deeplink = params?.deeplink.takeIf { !it.isNullOrEmpty() }
        if (params == null || deeplink == null) {
            Timber.d("onResolved: no deeplink")
            return
        }

        val passthrough = params.passthrough
        val isDeferred = params.isDeferred
        Timber.d("onResolved: deeplink=$deeplink, passthrough=$passthrough, isDeferred=$isDeferred")
        val context = application

        // Deferred deeplinks are stored for later handling
        if (isDeferred) {
            // Both keys go through one editor and a single apply, so they are written together and
            // asynchronously.
            val prefs = d_2.K(context).preferences.edit()
            if (deeplink.isEmpty()) {
                prefs.remove("deferred_deeplink_provider")
                prefs.remove("deferred_deeplink_uri")
            } else {
                prefs.putString("deferred_deeplink_provider", "singular")
                prefs.putString("deferred_deeplink_uri", deeplink)
            }

            prefs.apply()
            return
        }

        // Open the deeplink directly only when this app is the top task
        val isRunning = runCatching {
            // Any exception, a null ActivityManager or an empty task list ends up as false through
            // getOrDefault.
            val am = context.getSystemService(ActivityManager::class.java)
                ?: error("Required value was null.")

            @Suppress("DEPRECATION")
            val foregroundTaskInfo = am.getRunningTasks(1)

            @Suppress("DEPRECATION")
            val topActivity = foregroundTaskInfo.firstOrNull()?.topActivity
            // A null topActivity compares null with the package name and gives false.
            topActivity?.packageName == context.packageName
        }.getOrDefault(false)

        // A non-deferred link that arrives while the app is not in front is dropped without being
        // stored.
        if (isRunning) {
            // The Application context has no activity task, so Android requires
            // FLAG_ACTIVITY_NEW_TASK when starting an activity from it.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deeplink))
                .apply { addNewTaskClearTopFlags() }

            context.startActivitySafely(intent)
        }
    }
}
