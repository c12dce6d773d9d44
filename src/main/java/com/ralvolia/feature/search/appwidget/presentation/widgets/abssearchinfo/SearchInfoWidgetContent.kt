/*
 * Builds the Glance content of the search info widget: a search pill of action buttons and, under
 * it, a column of trending searches. Both read the current layout size through LocalSize and turn
 * it into a label with sizeLabel, and each click handler passes that label to the open functions
 * of AbsSearchInfoAppWidget's companion. The pill always draws the search, voice and headlines
 * actions and adds an app button only when the customization has an icon. The trending column is
 * skipped on the small size and otherwise shows either a progress indicator or the queries.
 */
package com.ralvolia.feature.search.appwidget.presentation.widgets.abssearchinfo

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalSize
import androidx.glance.action.clickable
import androidx.glance.appwidget.CircularProgressIndicator
import androidx.glance.appwidget.components.CircleIconButton
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import app.resources.StringIds
import app.resources2.DrawableResources
import com.ralvolia.feature.search.appwidget.presentation.widgets.abssearchinfo.AbsSearchInfoAppWidget.Companion.openApp
import com.ralvolia.feature.search.appwidget.presentation.widgets.abssearchinfo.AbsSearchInfoAppWidget.Companion.openHeadlines
import com.ralvolia.feature.search.appwidget.presentation.widgets.abssearchinfo.AbsSearchInfoAppWidget.Companion.openSearch
import com.ralvolia.feature.search.appwidget.presentation.widgets.abssearchinfo.AbsSearchInfoAppWidget.Companion.openSpeechSearch
import com.ralvolia.feature.search.appwidget.presentation.widgets.abssearchinfo.AbsSearchInfoAppWidget.Companion.openTrendingSearch

/**
 * Size label sent with every click: the widget is laid out at exactly one of the three responsive
 * sizes; any other size counts as "medium".
 */
internal fun sizeLabel(size: DpSize): String = when (size) {
    // Matching uses DpSize equality, so only the exact SMALL_SIZE and LARGE_SIZE values get their
    // own labels.
    AbsSearchInfoAppWidget.SMALL_SIZE -> "small"
    AbsSearchInfoAppWidget.LARGE_SIZE -> "large"
    else -> "medium"
}

/**
 * The search pill: search icon and label open the search screen; then the voice search, headlines
 * and (when the customization has an icon) app buttons.
 */
@Composable
internal fun SearchActionsRow(widget: AbsSearchInfoAppWidget, ctx: Context, customization: Customization) {
    // The label is read once per composition and captured by every click lambda in the row, so
    // these actions all report the same size.
    val size = sizeLabel(LocalSize.current)
    Row(
        modifier = GlanceModifier
            .fillMaxWidth()
            .padding(8.dp)
            .cornerRadius(28.dp)
            .background(GlanceTheme.colors.surface),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // defaultWeight lets this inner row take the width the buttons leave, and its clickable
        // covers both the icon and the label.
        Row(
            modifier = GlanceModifier.defaultWeight().clickable { widget.openSearch(ctx, size) },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon has no content description; the label beside it is plain text.
            Image(
                provider = ImageProvider(DrawableResources.feature_search_aw_ic_search_mag),
                contentDescription = null,
                modifier = GlanceModifier.padding(12.dp)
            )
            // The label is read through ctx.getString rather than a Compose resource call.
            Text(
                text = ctx.getString(StringIds.feature_search_aw_search),
                style = TextStyle(
                    color = GlanceTheme.colors.onSurface,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Normal
                )
            )
        }
        // A null backgroundColor gives the button no fill, leaving only the icon tinted onSurface.
        CircleIconButton(
            imageProvider = ImageProvider(DrawableResources.feature_search_aw_ic_search_mic),
            contentDescription = null,
            onClick = { widget.openSpeechSearch(ctx, size) },
            backgroundColor = null,
            contentColor = GlanceTheme.colors.onSurface
        )
        CircleIconButton(
            imageProvider = ImageProvider(DrawableResources.feature_search_aw_ic_articles),
            contentDescription = null,
            onClick = { widget.openHeadlines(ctx, size) },
            backgroundColor = null,
            contentColor = GlanceTheme.colors.onSurface
        )
        // With no appIcon no app button is drawn; appText doubles as the button's content
        // description.
        customization.appIcon?.let { icon ->
            // A plain image, so the app icon keeps its own colours.
            Image(
                provider = icon,
                contentDescription = customization.appText,
                modifier = GlanceModifier.size(48.dp).padding(8.dp).clickable { widget.openApp(ctx, size) }
            )
        }
    }
}

/**
 * Trending searches under the pill, on the medium and large sizes only. Null [searches] means
 * nothing was received yet (a progress indicator); an empty list draws nothing. Each search opens
 * the search screen with that query.
 */
@Composable
internal fun TrendingSearchesLoadStateColumn(context: Context, searches: List<String>?, customization: Customization) {
    val size = sizeLabel(LocalSize.current)
    // On the small size nothing is drawn, not even the appText header.
    if (size == "small") return
    Column(
        modifier = GlanceModifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // An empty appText draws no header line.
        if (customization.appText.isNotEmpty()) {
            Text(
                text = customization.appText,
                style = TextStyle(color = GlanceTheme.colors.onSurfaceVariant, fontSize = 12.sp)
            )
        }
        when {
            // Only null shows the indicator: an empty list skips it and draws no rows, but the
            // appText header above is still drawn.
            searches == null -> CircularProgressIndicator(color = GlanceTheme.colors.primary)
            else -> searches.forEach { query ->
                Text(
                    text = query,
                    modifier = GlanceModifier
                        .fillMaxWidth()
                        .padding(vertical = 6.dp)
                        .clickable { openTrendingSearch(context, query, size) },
                    style = TextStyle(color = GlanceTheme.colors.onSurface, fontSize = 16.sp),
                    maxLines = 1
                )
            }
        }
    }
}
