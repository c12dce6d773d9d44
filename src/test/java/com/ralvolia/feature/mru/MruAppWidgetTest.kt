/*
 * Renders the Glance widget of MruAppWidgetReceiver to RemoteViews and reads back its texts. The
 * check is that the widget lists the pinned component, not an app recorded only as launched. Two
 * packages are installed with one launchable activity each. One is recorded in the MRU repository
 * as launched, and the other is pinned. The RemoteViews are then applied to a plain FrameLayout so
 * that their TextViews can be walked.
 */
package com.ralvolia.feature.mru

import android.app.Application
import android.content.ComponentName
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.ExperimentalGlanceApi
import androidx.glance.appwidget.compose
import androidx.test.core.app.ApplicationProvider
import com.ralvolia.feature.mru.appwidget.MruAppWidgetReceiver
import com.ralvolia.feature.mru.repository.MruRepository
import com.ralvolia.news.launcher.startManifestProviders
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The most-used-apps widget (MruAppWidgetReceiver's Glance widget) over the components the MRU repository pins. */
@RunWith(RobolectricTestRunner::class)
class MruAppWidgetTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * The non-localized label gives the component a readable name ("Mail" or "Maps") for the
     * widget to show. The returned name points at the declared activity.
     */
    private fun install(pkg: String, label: String): ComponentName {
        val info = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = info
            activities = arrayOf(ActivityInfo().apply { name = "$pkg.Main"; packageName = pkg; applicationInfo = info })
        })
        return ComponentName(pkg, "$pkg.Main")
    }

    /**
     * Collects texts depth-first in child order; views that are neither TextView nor ViewGroup add
     * nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @OptIn(ExperimentalGlanceApi::class)
    @Test
    fun theWidgetShowsThePinnedAppsNotTheRecentLaunches() = runBlocking {
        startManifestProviders(app)
        val mail = install("com.example.mail", "Mail")
        val maps = install("com.example.maps", "Maps")
        val mru = GlobalContext.get().get<MruRepository>()
        // A recorded launch of Mail; the test expects this alone to leave Mail off the widget.
        mru.insertOrIncrement(mail, 0)
        mru.setPinnedComponent(maps)

        // compose renders the widget once for the given size, without any placed widget instance.
        val views = MruAppWidgetReceiver().glanceAppWidget.compose(app, size = DpSize(288.dp, 72.dp))
        // Exactly one text: a second label, such as Mail's, or any extra text would make the list
        // differ.
        assertEquals(listOf("Maps"), texts(views.apply(app, FrameLayout(app))))
    }
}
