/*
 * Handles a tap on one widget cell. It launches the item's activity, through LauncherApps for
 * another user profile or with a launcher intent for the current user. On success it tracks an
 * analytics event and calls widget.insertMruEntry on the IO dispatcher. A failure is only logged.
 */
package com.ralvolia.feature.mru.appwidget

import android.content.Context
import android.content.Intent
import android.content.pm.LauncherApps
import android.net.Uri
import android.os.Process
import com.ralvolia.core.analytics.AnalyticsManager2
import com.ralvolia.core.ui.recyclerview.loop.helpers.addNewTaskClearTopFlags
import app.extensions.startActivitySafely
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Being a Function2 lets it be passed wherever a (MruAppWidgetItem, Int) -> Unit click callback is
 * expected.
 */
internal class MruAppWidgetClickHandler(
    private val widget: MruAppWidget,
    private val context: Context,
    private val scope: CoroutineScope,
) : Function2<MruAppWidgetItem, Int, Unit> {

    override fun invoke(item: MruAppWidgetItem, position: Int) {
        val componentName = item.entry.componentName
        // Items built by the PackageManager fallback have a null handle and always take the intent
        // path.
        val userHandle = item.userHandle

        // Activities of another profile have to be started through LauncherApps
        val result = if (userHandle != null && userHandle != Process.myUserHandle()) {
            // Wraps the LauncherApps call so both branches give a Result that the checks below can
            // share.
            runCatching {
                val launcherApps = context.getSystemService(Context.LAUNCHER_APPS_SERVICE) as LauncherApps
                launcherApps.startMainActivity(componentName, userHandle, null, null)
            }
        } else {
            val intent = Intent(Intent.ACTION_MAIN, Uri.EMPTY)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(componentName)
            intent.addNewTaskClearTopFlags()

            context.startActivitySafely(intent)
        }
        result.onFailure {
            Timber.e(it, "provideContent: failed to start activity: $componentName")
        }
        // The analytics event and the MRU insert happen only after a successful start.
        result.onSuccess {
            Timber.d("provideContent: started activity: $componentName")
            AnalyticsManager2.track("appwidget_clicked") {
                putString("component", componentName.flattenToString())
                putInt("position", position)
            }
            // Runs in the scope handed in by MruAppWidgetContent, so the insert is cancelled if
            // that composition goes away; IO keeps the repository write off the calling thread.
            scope.launch(Dispatchers.IO) {
                widget.insertMruEntry(componentName, item)
            }
        }
    }
}
