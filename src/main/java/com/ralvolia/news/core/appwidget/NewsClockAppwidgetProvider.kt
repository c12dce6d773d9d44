/*
 * Drives a home-screen widget that shows a clock, the current weather and a list of news items.
 * onUpdate builds the full RemoteViews for each widget id: the weather icon and temperature,
 * activity shortcuts, broadcast buttons that come back to onReceive, and a remote adapter service
 * that supplies the list rows. onReceive rebuilds every instance on the weather-update broadcast
 * and handles the refresh, previous, next and article broadcasts that this provider issues itself.
 * A companion map of per-widget cooldown deadlines, cleared in onDeleted, throttles refresh taps
 * to one every five seconds.
 */
package com.ralvolia.news.core.appwidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.provider.AlarmClock
import android.widget.RemoteViews
import androidx.core.net.toUri
import androidx.core.os.BundleCompat
import androidx.credentials.n_2
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.amplitude.android.utilities.f_2
import com.ralvolia.api.weather.model.Units
import com.ralvolia.core.analytics.AnalyticsManager2
import appwidget.TrampolineIntents
import com.ralvolia.launcher3.settings.WeatherUpdate
import com.ralvolia.news.core.ui.navigation.NewsIntents
import com.ralvolia.news.core.util.CustomTabUtils
import app.extensions.showToast
import app.feature.AppFeatureResolver
import kotlinx.coroutines.launch
import location.WeatherIconMapper
import app.article.model.Article
import resources.LayoutIds
import app.resources.MenuItemIds
import app.resources.StringIds
import prefs.getWeatherSettings
import timber.log.Timber

class NewsClockAppwidgetProvider : AppWidgetProvider() {

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        // Each removed id goes to n_2.y inside runCatching, so an exception there does not stop
        // the loop. Its cooldown entry is dropped either way, so the map keeps no deleted ids.
        appWidgetIds.forEach {
            runCatching {
                n_2.y(context, it)
            }
            lastRefreshTimes.remove(it)
        }
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        Timber.d("onDisabled: ")
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        Timber.d("onEnabled: ")
        // Runs when the first instance is placed. It looks up every id bound to this provider and
        // builds them all at once.
        val appWidgetIds =
            AppWidgetManager.getInstance(context).getAppWidgetIds(
                ComponentName(
                    context,
                    NewsClockAppwidgetProvider::class.java
                )
            )
        val appWidgetManager = AppWidgetManager.getInstance(context)
        onUpdate(context, appWidgetManager, appWidgetIds)
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // The base class dispatches the standard widget broadcasts to onUpdate, onDeleted and the
        // other callbacks. The custom actions below pass through it and are handled by the when. A
        // null intent matches no branch, so the branches can use intent!!.
        super.onReceive(context, intent)
        Timber.d("onReceive: action=${intent?.action}")

        when (intent?.action) {
            WeatherUpdate.getWeatherUpdateAction(context) -> {
                val appWidgetManager = AppWidgetManager.getInstance(context)
                // New weather data changes every instance, so all ids are rebuilt rather than one.
                val appWidgetIds = appWidgetManager.getAppWidgetIds(
                    ComponentName(
                        context,
                        NewsClockAppwidgetProvider::class.java
                    )
                )
                onUpdate(context, appWidgetManager, appWidgetIds)
            }

            "com.ralvolia.news.core.appwidget.action.REFRESH_FEED" -> {
                AnalyticsManager2.track("tap") { putString("item_id", "news_clock_refresh") }
                // A missing or invalid widget id yields null, and the tap is then ignored after
                // being tracked.
                getAppWidgetId(intent!!)?.let { appWidgetId ->
                    val now = System.currentTimeMillis()
                    val lastRefresh = lastRefreshTimes[appWidgetId] ?: 0L
                    // The map stores a deadline, not the last tap time. Example: a tap at 10,000
                    // ms stores 15,000, a tap at 12,000 returns here, and a tap at 15,000
                    // proceeds. A widget with no entry reads 0, so its first tap always passes.
                    if (now < lastRefresh) return
                    lastRefreshTimes[appWidgetId] = now + 5000L

                    val appWidgetManager = AppWidgetManager.getInstance(context)
                    onUpdate(context, appWidgetManager, intArrayOf(appWidgetId))
                    // Rebuilding the views alone does not reload the rows; this call makes the
                    // list's factory fetch its data again.
                    appWidgetManager.notifyAppWidgetViewDataChanged(
                        appWidgetId,
                        MenuItemIds.appwidget_list
                    )
                    context.showToast(StringIds.toast_refreshing_content)

                    val mainHandler = Handler(Looper.getMainLooper())

                    // dim the refresh button while the feed reloads
                    val view = RemoteViews(
                        context.packageName,
                        LayoutIds.appwidget_news_clock
                    )
                    // 80 out of 255 makes the button look disabled for the cooldown. A partial
                    // update merges only this property into the current layout instead of
                    // replacing it.
                    view.setInt(
                        MenuItemIds.appwidget_button_refresh,
                        "setImageAlpha",
                        80
                    )
                    mainHandler.postDelayed({
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, view)
                    }, 200)

                    // restore the refresh button once the cooldown is over
                    mainHandler.postDelayed({
                        val restoredView = RemoteViews(
                            context.packageName,
                            LayoutIds.appwidget_news_clock
                        )
                        // This runs at 5000 ms, the same length as the cooldown stored above, so
                        // full opacity returns when taps are accepted again.
                        restoredView.setInt(
                            MenuItemIds.appwidget_button_refresh,
                            "setImageAlpha",
                            255
                        )
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, restoredView)
                    }, 5000)
                }
            }

            "com.ralvolia.news.core.appwidget.action.PREVIOUS_ITEM" -> {
                AnalyticsManager2.track("tap") { putString("item_id", "news_clock_previous") }
                getAppWidgetId(intent!!)?.let { appWidgetId ->
                    val views = RemoteViews(
                        context.packageName,
                        LayoutIds.appwidget_news_clock
                    )
                    // A new RemoteViews that carries only the showPrevious action on the list is
                    // sent for this id.
                    views.showPrevious(MenuItemIds.appwidget_list)
                    AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, views)
                }
            }

            "com.ralvolia.news.core.appwidget.action.NEXT_ITEM" -> {
                AnalyticsManager2.track("tap") { putString("item_id", "news_clock_next") }
                getAppWidgetId(intent!!)?.let { appWidgetId ->
                    val views = RemoteViews(
                        context.packageName,
                        LayoutIds.appwidget_news_clock
                    )
                    // This mirrors the previous-item branch but advances the list by one.
                    views.showNext(MenuItemIds.appwidget_list)
                    AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, views)
                }
            }

            "com.ralvolia.news.core.appwidget.action.VIEW_ARTICLE" -> {
                // The click_extras bundle holds the article that the tapped row supplied. If the
                // bundle or the article is absent, nothing is tracked or launched.
                intent!!.getBundleExtra("click_extras")
                    ?.let { BundleCompat.getParcelable(it, "article", Article::class.java) }
                    ?.let { article ->
                        Timber.d("onReceive: article=$article")
                        AnalyticsManager2.track("tap") {
                            putString("item_id", "news_clock_article")
                            putString("item_url", article.link)
                        }
                        // startActivities stacks the app's main screen under the custom tab, so
                        // pressing back from the article lands in the app. NEW_TASK is required
                        // because a receiver has no activity task to start into.
                        val intents = arrayOf(
                            NewsIntents
                                .createMainIntent(context),
                            CustomTabUtils
                                .buildCustomTabIntent(
                                    context, article.link
                                )
                                .intent,
                        )
                        intents.forEach { it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                        context.startActivities(intents)
                    }
            }
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        Timber.d("onUpdate: appWidgetIds=${appWidgetIds.contentToString()}")
        // The views are built in a coroutine on the process lifecycle scope, so onUpdate returns
        // before any widget is updated. The ids are processed one after another.
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            for (appWidgetId in appWidgetIds) {
                // Each widget gets its own block of request codes so that its PendingIntents do
                // not overwrite those of other instances. Example: id 7 gives background 7001 and
                // alarms 7002. Weather takes 7003 when available, and then more, setup, refresh,
                // previous and next take 7004–7008. Without weather they take 7003–7007.
                val requestCode = appWidgetId * 1000
                val weather = context.getWeatherSettings().getCurrentLocationConditions()
                val views = RemoteViews(
                    context.packageName,
                    LayoutIds.appwidget_news_clock
                ).apply {

                    // With no icon, a null bitmap clears the image left over from an earlier
                    // update.
                    weather?.icon?.let { setImageViewResource(MenuItemIds.appwidget_icon, WeatherIconMapper.getIconResource(it)) }
                        ?: setImageViewBitmap(MenuItemIds.appwidget_icon, null)
                    // With no weather, the temperature and its unit are set to empty text.
                    setTextViewText(MenuItemIds.appwidget_temp, weather?.temp?.toString().orEmpty())
                    setTextViewText(
                        MenuItemIds.appwidget_temp_degree,
                        weather?.units?.let {
                            when (it) {
                                // Only METRIC shows Celsius; any other unit value shows
                                // Fahrenheit.
                                Units.METRIC -> "℃"
                                else -> "℉"
                            }
                        } ?: ""
                    )

                    setOnClickPendingIntent(
                        android.R.id.background,
                        TrampolineIntents.pendingIntentFor(
                            context,
                            requestCode + 1,
                            NewsClockAppwidgetProvider::class.java,
                            NewsIntents.createMainIntent(context)
                        )
                    )

                    // the following request codes shift by one when the weather feature is available
                    var nextRequestCode = requestCode + 2
                    setOnClickPendingIntent(
                        MenuItemIds.appwidget_clock_container,
                        TrampolineIntents.pendingIntentFor(
                            context,
                            nextRequestCode,
                            NewsClockAppwidgetProvider::class.java,
                            Intent(AlarmClock.ACTION_SHOW_ALARMS).addCategory(Intent.CATEGORY_DEFAULT)
                        ))

                    // The weather container gets a click target only when the weather feature
                    // intent resolves. In that case nextRequestCode moves up by one so the later
                    // codes stay distinct.
                    AppFeatureResolver
                        .findFeatureIntent(context, "weather")
                        ?.let {
                            nextRequestCode = requestCode + 3
                            setOnClickPendingIntent(
                                MenuItemIds.appwidget_temp_container,
                                TrampolineIntents.pendingIntentFor(
                                    context,
                                    nextRequestCode,
                                    NewsClockAppwidgetProvider::class.java,
                                    it,
                                )
                            )
                        }

                    // The same configuration intent serves the more button and the setup view.
                    // Their separate request codes keep them as two PendingIntents.
                    val select = f_2.s(NewsClockAppwidgetActivity::class, context).apply {
                        putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                    }
                    setOnClickPendingIntent(
                        MenuItemIds.appwidget_button_more,
                        PendingIntent.getActivity(
                            context,
                            nextRequestCode + 1,
                            select,
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    )

                    setOnClickPendingIntent(
                        MenuItemIds.appwidget_setup,
                        PendingIntent.getActivity(
                            context,
                            nextRequestCode + 2,
                            select,
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    )

                    // The refresh, previous and next buttons are explicit broadcasts back to this
                    // provider. The widget id extra is read back by getAppWidgetId.
                    setOnClickPendingIntent(
                        MenuItemIds.appwidget_button_refresh,
                        PendingIntent.getBroadcast(
                            context,
                            nextRequestCode + 3,
                            Intent(context, NewsClockAppwidgetProvider::class.java).apply {
                                action = "com.ralvolia.news.core.appwidget.action.REFRESH_FEED"
                                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                            },
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    )

                    setOnClickPendingIntent(
                        MenuItemIds.appwidget_button_previous,
                        PendingIntent.getBroadcast(
                            context,
                            nextRequestCode + 4,
                            Intent(context, NewsClockAppwidgetProvider::class.java).apply {
                                action = "com.ralvolia.news.core.appwidget.action.PREVIOUS_ITEM"
                                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                            },
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    )

                    setOnClickPendingIntent(
                        MenuItemIds.appwidget_button_next,
                        PendingIntent.getBroadcast(
                            context,
                            nextRequestCode + 5,
                            Intent(context, NewsClockAppwidgetProvider::class.java).apply {
                                action = "com.ralvolia.news.core.appwidget.action.NEXT_ITEM"
                                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                            },
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    )

                    val svcIntent = Intent(context, NewsClockAppwidgetService::class.java).apply {
                        putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                        // Intent equality ignores extras. Setting the intent's own URI as data
                        // makes the intent for each widget distinct, so the system binds a
                        // separate list factory for each widget id.
                        data = toUri(Intent.URI_INTENT_SCHEME).toUri()
                    }
                    setRemoteAdapter(MenuItemIds.appwidget_list, svcIntent)
                    // While the adapter has no rows, the setup view is shown in place of the list.
                    setEmptyView(MenuItemIds.appwidget_list, MenuItemIds.appwidget_setup)

                    val clickIntent =
                        Intent(context, NewsClockAppwidgetProvider::class.java).apply {
                            action = "com.ralvolia.news.core.appwidget.action.VIEW_ARTICLE"
                            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                            // The same per-widget data keeps this template distinct, even though
                            // every widget uses request code 0.
                            data = toUri(Intent.URI_INTENT_SCHEME).toUri()
                        }

                    // the list items fill in their extras, so the template stays mutable
                    val svcPendingIntent = PendingIntent.getBroadcast(
                        context, 0, clickIntent,
                        PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                    setPendingIntentTemplate(MenuItemIds.appwidget_list, svcPendingIntent)
                }
                // The full views are pushed, replacing this widget's previous layout and click
                // targets.
                appWidgetManager.updateAppWidget(appWidgetId, views)
            }
        }
    }

    companion object {

        /**
         * Maps a widget id to the earliest time in milliseconds at which its next refresh tap is
         * accepted. It is held in memory only and is empty whenever the process starts.
         */
        private val lastRefreshTimes = mutableMapOf<Int, Long>()

        /**
         * Returns null when the extra is missing or equals INVALID_APPWIDGET_ID. Callers then skip
         * the action.
         */
        fun getAppWidgetId(intent: Intent): Int? =
            intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
                .takeIf { it != AppWidgetManager.INVALID_APPWIDGET_ID }
    }
}
