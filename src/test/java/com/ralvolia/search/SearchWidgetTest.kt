package com.ralvolia.search

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.work.ListenableWorker
import com.ralvolia.core.google.data.TrendingSearchStore
import com.ralvolia.core.runWork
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

/** Job 6: the search-info widget keeps the trending searches it shows fresh. */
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
}
