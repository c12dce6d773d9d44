package com.ralvolia.search

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.work.ListenableWorker
import app.feature.AppFeatureResolver
import com.ralvolia.core.google.data.TrendingSearchStore
import com.ralvolia.core.runWork
import com.ralvolia.core.startWork
import com.ralvolia.news.core.appwidget.searchinfo.SearchInfoAppWidgetReceiver
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 6: the search-info widget, found by the home screen, draws its search and keeps the trending searches it shows fresh. */
@RunWith(RobolectricTestRunner::class)
class SearchWidgetTest {

    @Test
    fun aWidgetSessionSchedulesTheTrendingSearchesWhoseRunStoresTheStandInsTrends() {
        val app = bootApp()
        val widget = SearchInfoAppWidgetReceiver().glanceAppWidget
        // The home screen places the widget: id 1 bound to the receiver.
        val widgets = AppWidgetManager.getInstance(app)
        val provider = ComponentName(app, SearchInfoAppWidgetReceiver::class.java)
        shadowOf(widgets).addInstalledProvider(AppWidgetProviderInfo().apply { this.provider = provider })
        shadowOf(widgets).setAllowedToBindAppWidgets(true)
        widgets.bindAppWidgetIdIfAllowed(1, provider)
        val id = GlanceAppWidgetManager(app).getGlanceIdBy(1)
        // A session of the widget, as the receiver starts on an update; it stays open for its content.
        @Suppress("OPT_IN_USAGE")
        val session = GlobalScope.launch(Dispatchers.Main, CoroutineStart.UNDISPATCHED) { widget.provideGlance(app, id) }
        settle(500)
        assertEquals(ListenableWorker.Result.success(), runWork(app, "TrendingSearches"))
        val shown = runBlocking { TrendingSearchStore.observeSearches(app).first() }
        assertTrue(shown.toString(), shown.containsAll(listOf("Solar eclipse", "Championship final", "Weather warning")))
        session.cancel()
    }

    @Test
    fun thePackageManagerListsTheWidgetAndAnUpdateDrawsItsSearchThatOpensSearch() {
        val app = bootApp()
        val update = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.packageName)
        val receiver = app.packageManager.queryBroadcastReceivers(update, PackageManager.GET_META_DATA)
            .single { it.activityInfo.name == SearchInfoAppWidgetReceiver::class.java.name }.activityInfo
        assertTrue(receiver.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER) != 0)
        // The home screen places the widget it found and sends it the update.
        val widgets = AppWidgetManager.getInstance(app)
        val provider = ComponentName(receiver.packageName, receiver.name)
        shadowOf(widgets).addInstalledProvider(AppWidgetProviderInfo().apply { this.provider = provider })
        shadowOf(widgets).setAllowedToBindAppWidgets(true)
        widgets.bindAppWidgetIdIfAllowed(1, provider)
        // Robolectric hands an explicit broadcast to every receiver of its action (a phone, to the
        // named one only), so the other widgets' receivers step aside.
        shadowOf(app).getReceiversForIntent(update).filter { it.javaClass.name != receiver.name }.forEach(app::unregisterReceiver)
        app.sendBroadcast(Intent(update).setComponent(provider).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(1)))
        settle(500)
        // The update starts the widget's session, which WorkManager runs (here no scheduler does);
        // its frames wait on the main looper's clock.
        val session = startWork(app, "appWidget-1")
        fun framesUntil(done: () -> Boolean) {
            repeat(200) {
                if (done()) return
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(25)
            }
        }
        fun search() = shadowOf(widgets).getViewFor(1)?.let { textView(it, "Search") }
        framesUntil { search() != null }
        generateSequence<View>(search()!!) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        framesUntil { shadowOf(app).peekNextStartedActivity() != null }
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(AppFeatureResolver.createSearchIntent(app).action, opened.action)
        assertTrue(opened.getBooleanExtra("request_focus", false))
        session.cancel(true)
    }
}
