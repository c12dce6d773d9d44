/*
 * Base Glance home-screen widget that draws a row of search actions above a column of trending
 * searches, choosing among three fixed responsive sizes. Every time Glance asks it for content, it
 * enqueues one shared hourly background refresh of trending searches. When a widget is deleted and
 * the receiver reports no widget ids left, it cancels that refresh. Rendering keeps the
 * customization and the search list in remembered state, which collectGlanceState fills. The
 * companion's click handlers each log an analytics event, then launch a screen with new-task and
 * clear-top flags, and report any failure with a recorded exception and a toast.
 */
package com.ralvolia.feature.search.appwidget.presentation.widgets.abssearchinfo

import android.appwidget.AppWidgetManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.ralvolia.core.analytics.AnalyticsManager2
import com.ralvolia.core.google.work.TrendingSearchesWorker
import com.ralvolia.core.ui.recyclerview.loop.helpers.addNewTaskClearTopFlags
import com.ralvolia.core.ui.recyclerview.loop.helpers.putStartFrom
import com.ralvolia.core.ui.recyclerview.loop.helpers.putStartFromTarget
import com.ralvolia.news.core.appwidget.searchinfo.SearchInfoAppWidgetReceiver
import com.ralvolia.news.core.ui.navigation.NewsIntents
import app.extensions.showToast
import app.feature.AppFeatureResolver
import resources.R
import widgettheme.widgetColors
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.TimeUnit

internal abstract class AbsSearchInfoAppWidget : GlanceAppWidget() {

    abstract val customizationFlow: Flow<Customization>

    companion object {

        // These are the breakpoints passed to sizeMode. All three are 300dp wide and differ only
        // in height (60, 170 and 250 dp).
        internal val SMALL_SIZE = DpSize(300.dp, 60.dp)
        internal val MEDIUM_SIZE = DpSize(300.dp, 170.dp)
        internal val LARGE_SIZE = DpSize(300.dp, 250.dp)

        const val DEFAULT_INDEX = 0

        // The size argument only ends up in the analytics map. The event is logged before the
        // launch is attempted, so a click is counted even when the activity fails to start.
        fun AbsSearchInfoAppWidget.openApp(context: Context, size: String) {
            val analyticsMap = mapOf("action" to "app", "size" to size)
            AnalyticsManager2.logFirebaseEvent("appwidget_clicked", analyticsMap)
            try {
                val intent = NewsIntents.createMainIntent(context)
                intent.addNewTaskClearTopFlags()
                context.startActivity(intent)
            } catch (throwable: Throwable) {
                // The catch takes any Throwable, not only ActivityNotFoundException. The recorded
                // error carries the same action and size map as the click event, so the two can be
                // matched.
                throwable.logClickError(analyticsMap)
                context.showToast(R.string.toast_an_error_occurred)
            }
        }

        fun AbsSearchInfoAppWidget.openSearch(context: Context, size: String) {
            val analyticsMap = mapOf("action" to "search", "size" to size)
            AnalyticsManager2.logFirebaseEvent("appwidget_clicked", analyticsMap)
            try {
                val intent =
                    AppFeatureResolver.createSearchIntent(
                        context = context
                    )
                // Of the handlers here, only this one adds request_focus=true. Trending search
                // uses the same kind of search intent but tags its target as trending_search
                // instead.
                intent.putStartFrom("search_info_widget")
                intent.putStartFromTarget("search")
                intent.putExtra("request_focus", true)
                intent.addNewTaskClearTopFlags()
                context.startActivity(intent)
            } catch (throwable: Throwable) {
                throwable.logClickError(analyticsMap)
                context.showToast(R.string.toast_an_error_occurred)
            }
        }

        fun AbsSearchInfoAppWidget.openSpeechSearch(context: Context, size: String) {
            val analyticsMap = mapOf("action" to "speech_to_search", "size" to size)
            AnalyticsManager2.logFirebaseEvent("appwidget_clicked", analyticsMap)
            try {
                val intent =
                    AppFeatureResolver.createVoiceSearchIntent(context)
                intent.putStartFrom("search_info_widget")
                intent.putStartFromTarget("search_voice")
                intent.addNewTaskClearTopFlags()
                context.startActivity(intent)
            } catch (throwable: Throwable) {
                throwable.logClickError(analyticsMap)
                context.showToast(R.string.toast_an_error_occurred)
            }
        }

        fun AbsSearchInfoAppWidget.openHeadlines(context: Context, size: String) {
            val analyticsMap = mapOf("action" to "headlines", "size" to size)
            AnalyticsManager2.logFirebaseEvent("appwidget_clicked", analyticsMap)
            try {
                // findFeatureIntent can return null. Throwing here sends that case down the same
                // catch path as a failed start, so the user still sees the toast and the error is
                // recorded.
                val intent =
                    AppFeatureResolver.findFeatureIntent(context, "headlines")
                        ?: throw ActivityNotFoundException("headlines")
                intent.addNewTaskClearTopFlags()
                context.startActivity(intent)
            } catch (throwable: Throwable) {
                throwable.logClickError(analyticsMap)
                context.showToast(R.string.toast_an_error_occurred)
            }
        }

        // A trending search opens the search screen with that query.
        fun openTrendingSearch(context: Context, query: String, size: String) {
            // The query itself is put in the map, so both the click event and any recorded error
            // carry the searched text.
            val analyticsMap = mapOf("action" to "trending", "size" to size, "q" to query)
            AnalyticsManager2.logFirebaseEvent("appwidget_clicked", analyticsMap)
            try {
                val intent = AppFeatureResolver.createSearchIntent(context, query)
                intent.putStartFrom("search_info_widget")
                intent.putStartFromTarget("trending_search")
                intent.addNewTaskClearTopFlags()
                context.startActivity(intent)
            } catch (throwable: Throwable) {
                throwable.logClickError(analyticsMap)
                context.showToast(R.string.toast_an_error_occurred)
            }
        }

        // The JVM name is needed because the private Throwable.logClickError extension below also
        // compiles to a method taking (Throwable, Map). Without it the two signatures would clash.
        @JvmName("logClickErrorOf")
        fun logClickError(error: Throwable, analyticsMap: Map<String, String>) =
            error.logClickError(analyticsMap)

        private fun Throwable.logClickError(
            analyticsMap: Map<String, String>
        ) {
            // The original throwable is kept as the cause of a RuntimeException with a fixed
            // message. Every click failure is therefore reported under one message and still keeps
            // its stack trace.
            AnalyticsManager2.recordFirebaseException(
                RuntimeException("app widget click error", this),
                analyticsMap
            )
        }
    }

    /**
     * Responsive mode composes the content for each listed size, and the launcher shows the one
     * that best fits the space it gives the widget.
     */
    override val sizeMode: SizeMode = SizeMode.Responsive(
        setOf(
            SMALL_SIZE,
            MEDIUM_SIZE,
            LARGE_SIZE
        )
    )

    override suspend fun onDelete(context: Context, glanceId: GlanceId) {
        super.onDelete(context, glanceId)
        // This runs after the superclass has handled the deletion, and checks whether any widget
        // of this receiver remains.
        cancelWorkIfNoWidgets(context)
    }

    override suspend fun provideGlance(context: Context, id: GlanceId) {

        val workManager = WorkManager.getInstance(context)

        // The work repeats every hour and retries with exponential backoff starting at 5 minutes.
        // It only runs while a network is connected and the battery is not low.
        val workRequest = PeriodicWorkRequestBuilder<TrendingSearchesWorker>(1, TimeUnit.HOURS)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 5, TimeUnit.MINUTES)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .setRequiresBatteryNotLow(true)
                    .build()
            )
            .build()

        // KEEP leaves an already scheduled TrendingSearches work untouched. Calling provideGlance
        // for every widget and update therefore does not reset the hourly period. The name must
        // match the one cancelled in cancelWorkIfNoWidgets.
        workManager.enqueueUniquePeriodicWork(
            "TrendingSearches",
            ExistingPeriodicWorkPolicy.KEEP,
            workRequest
        )

        provideContent {
            // Starts from a Customization without icon and an empty text, so the widget renders
            // before the first value arrives. Null searches stand for "nothing emitted yet", which
            // lets the load-state column tell loading apart from received data.
            val customizationState = remember { mutableStateOf<Any?>(Customization(null, "")) }
            val searchesState = remember { mutableStateOf<Any?>(null) }
            // The Unit key starts the effect once for this composition and does not restart it on
            // recomposition. Each write to either state causes the content to recompose.
            LaunchedEffect(Unit) {
                collectGlanceState(this@AbsSearchInfoAppWidget, customizationState, context, searchesState)
            }
            // Both states are typed Any?, so the casts are unchecked. customizationState must only
            // ever hold a Customization, or this line throws. searchesState must hold a
            // List<String> or null.
            @Suppress("UNCHECKED_CAST")
            content(
                context = context,
                customization = customizationState.value as Customization,
                data = searchesState.value as List<String>?
            )
        }
    }

    // Stops the trending searches refresh once no widget of this kind is left on the home screen.
    private fun cancelWorkIfNoWidgets(context: Context) {
        // Ids are looked up by SearchInfoAppWidgetReceiver's component, so only widgets bound to
        // that receiver are counted.
        val appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(
            ComponentName(
                context,
                SearchInfoAppWidgetReceiver::class.java
            )
        )
        // The refresh is cancelled only when the array is empty. While any widget of this receiver
        // remains, the shared work keeps running.
        if (appWidgetIds.isEmpty()) {
            WorkManager.getInstance(context).cancelUniqueWork("TrendingSearches")
        }
    }

    @Composable
    fun content(context: Context, customization: Customization, data: List<String>?) {
        GlanceTheme(colors = widgetColors) {
            // The column fills the widget and stacks its children from the top, aligned to the end
            // edge.
            Column(
                modifier = GlanceModifier.fillMaxSize(),
                verticalAlignment = Alignment.Top,
                horizontalAlignment = Alignment.Horizontal.End
            ) {
                SearchActionsRow(widget = this@AbsSearchInfoAppWidget, ctx = context, customization = customization)
                // This column receives data unchanged. A null value reaches it as the
                // not-yet-emitted case, so it can show a loading state instead of an empty list.
                TrendingSearchesLoadStateColumn(
                    context = context,
                    searches = data,
                    customization = customization
                )
            }
        }
    }

}
