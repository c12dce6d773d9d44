/*
 * One listener class serves two owners, chosen by kind. Kind 0 copies changed review preferences
 * into DebugAppReviewViewModel's state holders. Any other kind broadcasts a widget update when
 * current-location conditions change. The owner is cast on every callback, so the owner passed in
 * must match kind.
 */
package com.ralvolia.feature.review.debug

/**
 * If kind and owner do not match, the first preference change throws ClassCastException.
 */
class PreferenceChangeListener(
    val owner: Any,
    val kind: Int,
) : Any(), android.content.SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(preferences: android.content.SharedPreferences?, key: String?) {
        when (kind) {
            0 -> {
                val vm = owner as DebugAppReviewViewModel
                val prefs = vm.reviewPrefs
                timber.log.Timber.d("onSharedPreferenceChanged: $key")
                // Keys not listed here are logged and then ignored. A missing last_sentiment gives
                // null rather than a stored default, so the sentiment row can show None. The
                // Boolean reads compare with == true, so a null prefs gives false.
                when (key) {
                    "event_score_total" -> vm.scoreState.value = prefs.getEventScoreTotal()
                    "last_sentiment" -> vm.lastSentimentState.value = if (prefs.prefs!!.contains("last_sentiment")) prefs.getLastSentiment() else null
                    "app_review_complete" -> vm.appReviewCompleteState.value = prefs.prefs?.getBoolean("app_review_complete", false) == true
                    "last_sentiment_request_ts" -> vm.lastSentimentRequestMillisState.value = prefs.getLastSentimentRequestTs()
                    "com.ralvolia.feature.review.show_toast" -> vm.showToastState.value = prefs.prefs?.getBoolean("com.ralvolia.feature.review.show_toast", false) == true
                }
            }
            else -> {
                val factory = owner as com.ralvolia.news.core.appwidget.NewsClockAppwidgetFactory
                val ctx = factory.context
                timber.log.Timber.d("onSharedPreferenceChanged: key=$key")
                // Every other key is only logged.
                if (key == "currentLocationConditions") {
                    val mgr = android.appwidget.AppWidgetManager.getInstance(ctx)
                    // takeIf turns an empty id array into null, so no broadcast is sent when no
                    // widgets of this provider exist.
                    val ids = mgr.getAppWidgetIds(android.content.ComponentName(ctx, com.ralvolia.news.core.appwidget.NewsClockAppwidgetProvider::class.java)).takeIf { it.isNotEmpty() }
                    // The intent is explicit through setComponent and carries every current widget
                    // id, so the provider receives a standard update for all of its widgets at
                    // once.
                    ids?.let { factoryIds ->
                        ctx.sendBroadcast(
                            android.content.Intent(android.appwidget.AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                                .putExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_IDS, factoryIds)
                                .setComponent(android.content.ComponentName(ctx, com.ralvolia.news.core.appwidget.NewsClockAppwidgetProvider::class.java)),
                        )
                    }
                }
            }
        }
    }
}
