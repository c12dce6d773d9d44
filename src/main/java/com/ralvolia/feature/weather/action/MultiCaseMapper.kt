/*
 * A stateless one-argument callback whose branch, chosen by caseId, works only on the argument it
 * receives. Branches put fixed entries into analytics-style mutable maps, build string keys from
 * locations, sources, articles and search suggestions, set up a graphics layer or draw a fade over
 * drawn content, or return constant results. An unlisted caseId, negative ones included, reaches
 * the default branch, which expects a mutable map and adds the current time in milliseconds under
 * date. An unknown id with an argument that is not a map therefore throws ClassCastException
 * instead of an argument error.
 */
package com.ralvolia.feature.weather.action

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import com.amplitude.android.AutocaptureOptionsBuilder
import com.ralvolia.launcher3.settings.SettingsPrefs
import com.ralvolia.news.core.ui.compose.local.LocationItem
import com.ralvolia.news.core.ui.compose.search.NewsSourceSuggestion
import com.ralvolia.news.core.ui.compose.search.SearchSuggestion
import com.ralvolia.news.core.ui.compose.search.TrendingSearchSuggestion
import com.ralvolia.service.amplitude.analytics.AmplitudeAnalyticsService
import velreno.VelreNo
import app.article.model.Article
import app.article.model.Source2
import kotlin.NoWhenBranchMatchedException
import kotlin.Triple
import kotlin.jvm.functions.Function0

/**
 * Stateless single-argument callback that runs the branch selected by [caseId].
 */
class MultiCaseMapper(val caseId: Int) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        return when (caseId) {
            // The default weather callback of WeatherActionCardProvider: ignores the triple.
            0 -> { it as Triple<*, *, *>; Unit }
            // Whatever context is passed in, the prefs are built on its application context.
            1 -> (it as Context).let { context -> SettingsPrefs(context.applicationContext) }
            // Accepts everything (ThemeLifecycleCallbacks passes the resumed activity).
            2 -> true
            // Cases 3 to 6 add only fixed strings; the map passed in is changed in place.
            3 -> { (it as MutableMap<String, Any>).apply { put("destination", "ACTION_HOME_SETTINGS"); put("start_from", "SupportFragment") }; Unit }
            4 -> { (it as MutableMap<String, Any>).apply { put("screen_name", "news_launcher"); put("target", "widget_refresh") }; Unit }
            5 -> { (it as MutableMap<String, Any>).apply { put("screen_name", "news_launcher"); put("target", "widget_arrow"); put("id", "left") }; Unit }
            6 -> { (it as MutableMap<String, Any>).apply { put("screen_name", "news_launcher"); put("target", "widget_arrow"); put("id", "right") }; Unit }
            // Keys take the form location_<latitude>_<longitude>, joined by underscores, unlike
            // the comma form of case 11.
            7 -> (it as VelreNo).let { item -> "location_${item.latitude}_${item.longitude}" }
            8 -> (it as Source2).let { item -> "source_${item.sourceId}" }
            9 -> (it as Article).let { item -> "article_${item.link}" }
            // Unlike case 9, the link is returned as it is, with no prefix.
            10 -> (it as Article).let { item -> item.link }
            // This key has no prefix and joins latitude and longitude with a comma.
            11 -> (it as LocationItem).let { item -> "${item.location.latitude},${item.location.longitude}" }
            12 -> { (it as MutableMap<String, Any>).apply { put("item_id", "crime_map") }; Unit }
            13 -> { (it as MutableMap<String, Any>).apply { put("destination", "crime_map") }; Unit }
            14 -> { (it as MutableMap<String, Any>).apply { put("item_id", "weather") }; Unit }
            15 -> { (it as MutableMap<String, Any>).apply { put("destination", "weather") }; Unit }
            16 -> { (it as MutableMap<String, Any>).apply { put("item_id", "traffic") }; Unit }
            17 -> { (it as MutableMap<String, Any>).apply { put("destination", "traffic") }; Unit }
            // Builds the key from the map entry's key, which must be a VelreNo; the value is
            // ignored.
            18 -> (it as MutableMap.MutableEntry<*, *>).key.let { item -> "${(item as VelreNo).latitude}_${item.longitude}" }
            19 -> (it as VelreNo).let { item -> "saved_${item.latitude}_${item.longitude}" }
            // Sources are keyed by source id and trending queries by rank and query; any other
            // suggestion subtype throws NoWhenBranchMatchedException.
            20 -> (it as SearchSuggestion).let {
                item -> when (item) {
                    is NewsSourceSuggestion -> "source_${item.source.sourceId}"
                    is TrendingSearchSuggestion -> "trending_${item.rank}_${item.query}"
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // The function is only type-checked by the cast and never called; the result is always
            // false.
            21 -> { it as Function0<*>; false }
            // Cases 22 to 25 each set only the id key, to a fixed tab name.
            22 -> { (it as MutableMap<String, Any>).apply { put("id", "local") }; Unit }
            23 -> { (it as MutableMap<String, Any>).apply { put("id", "following") }; Unit }
            24 -> { (it as MutableMap<String, Any>).apply { put("id", "discover") }; Unit }
            25 -> { (it as MutableMap<String, Any>).apply { put("id", "trending") }; Unit }
            26 -> (it as GraphicsLayerScope).let { item ->
                // Offscreen compositing with a 0.99 alpha, so the layer is drawn through its own
                // buffer.
                item.compositingStrategy = CompositingStrategy.Offscreen
                item.alpha = 0.99f
                Unit
            }
            27 -> (it as ContentDrawScope).let { item ->
                item.drawContent()
                // drawContent has already run, so the gradient is painted over the content rather
                // than beneath it.
                val black = Color.Black
                // Six evenly spread colours put stops at 0, 0.2, 0.4, 0.6, 0.8 and 1 of the span;
                // with a height of 800 the span is 400 to 800, and the gradient is fully
                // transparent from 720 down.
                val colors = listOf(
                    black,
                    black.copy(alpha = 0.9f),
                    black.copy(alpha = 0.6f),
                    black.copy(alpha = 0.3f),
                    Color.Transparent,
                    Color.Transparent,
                )
                // Gradient runs vertically from half height (start) to the bottom edge (end); a
                // height of 800 makes it start at y 400. With no stops the six colours are spread
                // evenly between start and end.
                val height = item.size.height
                item.drawRect(Brush.linearGradient(colors, Offset(0.0f, height * 0.5f), Offset(0.0f, height)))
                Unit
            }
            // The result is whatever configureAutocapture returns for the builder.
            28 -> AmplitudeAnalyticsService.configureAutocapture(it as AutocaptureOptionsBuilder)
            else ->
                { (it as MutableMap<String, Any>).apply { put("date", System.currentTimeMillis()) }; Unit }
        }
    }
}
