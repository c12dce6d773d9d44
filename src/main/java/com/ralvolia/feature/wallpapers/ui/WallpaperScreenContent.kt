/*
 * Provides one composable body, chosen by kind, behind a three-argument function whose arguments
 * are the body's own parameter, the Composer and the change flags, which invoke forwards to a
 * composable lambda. Kind 0 lays out the wallpaper grid from a network result, with full-width
 * placeholder items among the wallpapers; kind 1 shows a refreshable article feed; kind 2 the
 * local weather header; any other kind a Glance widget row. The seven untyped fields hold
 * different objects per kind and each body casts them back to what it needs, so the caller must
 * fill them to match the kind.
 */
package com.ralvolia.feature.wallpapers.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.action.clickable
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment as GlanceAlignment
import androidx.glance.layout.Row as GlanceRow
import androidx.glance.layout.Spacer as GlanceSpacer
import androidx.glance.layout.fillMaxWidth as glanceFillMaxWidth
import androidx.glance.layout.height as glanceHeight
import androidx.glance.layout.padding as glancePadding
import androidx.navigation.NavController
import com.google.accompanist.permissions.MutableMultiplePermissionsState
import com.ralvolia.core.network.Loading
import com.ralvolia.core.network.NetworkSuccess
import com.ralvolia.news.core.ui.compose.browse.BrowseLazyListContent
import com.ralvolia.news.core.ui.compose.local.LocalWeather
import com.ralvolia.news.core.ui.compose.location.LoadMoreArticlesAction
import com.ralvolia.news.core.ui.compose.location.PreviewArticlesViewModel
import com.ralvolia.news.core.ui.navigation.OpenMapLinkAction
import com.ralvolia.news.core.ui.navigation.WeatherNavHandler
import io.fentevan.ui.components.ArticleFeed
import io.fentevan.ui.components.article.ArticleCallbacks
import velreno.VelreNo
import widget.WidgetComposables
import widgetui.WidgetContent
import app.article.model.Article

/**
 * Each field's name fits kind 0 only; the other kinds store unrelated values under the same names,
 * as the casts in their bodies show.
 */
class WallpaperScreenContent(
    val gridState: Any?,
    val networkState: Any?,
    val payload: Any?,
    val extra: Any?,
    val expandedState: Any?,
    val wallpaperState: Any?,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Builds kind 0: payload holds the network result and networkState the selected category, as
     * WallpapersGridContent reads them.
     */
    constructor(
        gridState: LazyGridState,
        networkState: State<*>,
        extra: TabbedWallpapersActivity,
        payload: State<*>,
        expandedState: MutableMultiplePermissionsState,
        wallpaperState: MutableState<*>,
    ) : this(gridState, networkState, payload, extra, expandedState, wallpaperState, 0)

    /**
     * Builds kind 1 from the article view model, location, browse label and callbacks;
     * networkState here holds the loading-more flag and wallpaperState the refreshing flag.
     */
    internal constructor(
        gridState: PreviewArticlesViewModel,
        payload: VelreNo,
        extra: String,
        expandedState: ArticleCallbacks,
        networkState: MutableState<*>,
        wallpaperState: MutableState<*>,
    ) : this(gridState, networkState, payload, extra, expandedState, wallpaperState, 1)

    /**
     * The composable body of each kind; the first parameter is the lambda's own argument (the
     * scaffold's inner padding for kind 0, the articles for kind 1, the header modifier for kind
     * 2, unused by the widget kind).
     */
    private val body: @Composable (Any?) -> Unit = { p1 ->
        when (kind) {
            // Kinds 0 to 2 pick their body by number; every other kind, negative ones included,
            // renders the widget.
            0 -> WallpapersGridContent(p1 as PaddingValues)
            1 -> ArticleFeedContent(p1 as List<*>)
            2 -> LocalWeatherHeader(p1 as Modifier)
            else -> WidgetMapContent()
        }
    }

    /**
     * A composable lambda with one parameter is called with it, the composer and change flags. Its
     * class implements Function2 too, so it is called as ComposableLambda (a function-type cast
     * checks the arity and fails).
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        (body as ComposableLambda).invoke(p1, p2 as Composer, (p3 as Number).toInt())
    }

    /** Kind 0, the wallpaper grid. */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun WallpapersGridContent(innerPadding: PaddingValues) {
        val networkResult = payload as State<*>
        val activity = extra as TabbedWallpapersActivity
        val categoryState = networkState as State<String?>
        val layoutDirection = LocalLayoutDirection.current
        // The bottom side is 0 here; the grid's content padding adds the bottom inset plus the
        // spacing on that side instead.
        val modifier = Modifier.fillMaxSize().padding(
            start = innerPadding.calculateStartPadding(layoutDirection),
            top = innerPadding.calculateTopPadding(),
            end = innerPadding.calculateEndPadding(layoutDirection),
            bottom = 0.dp,
        )
        // A Loading result still has its data shown below, so the grid keeps its items while this
        // flag is true.
        val loading = networkResult.value is Loading<*>
        // Two columns; the span lookup below must use the same count.
        val columns = GridCells.Fixed(2)
        val spacing = 16.dp
        // Example: with a 24dp bottom inset the grid gets 16dp at start, top and end and 40dp at
        // the bottom, so the last row clears the inset.
        val contentPadding = PaddingValues(
            spacing,
            spacing,
            spacing,
            innerPadding.calculateBottomPadding() + spacing,
        )
        val verticalItemSpacing = Arrangement.spacedBy(spacing)
        val horizontalArrangement = Arrangement.spacedBy(spacing)
        // Placeholders (the ad slots) take both columns, wallpapers one.
        val span: LazyGridItemSpanScope.(Int, Any?) -> GridItemSpan = remember {
            { _, item -> GridItemSpan(if (item is PlaceholderItem) 2 else 1) }
        }
        // Data is taken from both Loading and NetworkSuccess; any other state gives null and so an
        // empty grid. Wallpapers with a repeated id keep only their first occurrence.
        val feed = when (val content = networkResult.value) {
            is Loading<*> -> content.data
            is NetworkSuccess<*> -> content.data
            else -> null
        } as WallpapersUiModel?
        val wallpapers = feed?.wallpapers?.map { it as com.ralvolia.feature.wallpapers.data.model.Wallpaper }
            ?.distinctBy { it.id }
        val items: MutableList<Any?>?
        if (wallpapers == null) {
            items = null
        } else {
            val wallpaperItems = wallpapers.map { WallpaperItem(it) }
            // Remembered against the category State object, not its value; the value is read as
            // each placeholder is made, so placeholders carry the category current at that
            // composition.
            val insertItem: (Int) -> Any? = remember(categoryState) {
                { index -> PlaceholderItem(index, categoryState.value ?: "") }
            }
            // Inserts an extra item at index 4 and then after every 13 positions.
            val list = wallpaperItems.toMutableList<Any?>()
            // Indexes refer to the list as it grows, so twelve wallpapers sit between consecutive
            // placeholders. With 30 wallpapers placeholders land at 4, 17 and 30; with exactly 4
            // one goes at the end; with fewer than 4 none.
            var index = 4
            while (index <= list.size) {
                list.add(index, insertItem.invoke(index))
                index += 13
            }
            items = list
        }
        val displayItems = items ?: emptyList()
        // Keys join category, position and item key, so a category switch gives every item a new
        // key even at the same position; category "nature", index 3 and item key "k" give
        // "nature_3_k".
        val itemKey = remember(categoryState) { ItemKeyGenerator(categoryState, 0) }
        val permissionState = expandedState as MutableMultiplePermissionsState
        val downloadingState = wallpaperState as MutableState<Boolean>
        // The next-page action is stored per activity and rebuilt only when the activity instance
        // changes.
        val onLoadMore: () -> Unit = remember(activity) { { activity.viewModel.value.loadNextPage() } }
        // Arguments are passed by position, so their order must match the callee's. The key
        // lambda's non-null assertion holds because kind-0 keys are always strings.
        WallpaperGrid(
            modifier,
            loading,
            columns,
            gridState as LazyGridState,
            contentPadding,
            verticalItemSpacing,
            horizontalArrangement,
            span,
            displayItems,
            { index, item -> itemKey.invoke(index, item)!! },
            { _, item -> WallpaperGridItem(item, activity, permissionState, categoryState, downloadingState) },
            onLoadMore,
        )
    }

    /**
     * Kind 1, the article feed: load-more, refresh and the item content are each remembered
     * against their inputs, so they are rebuilt only when those inputs change.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun ArticleFeedContent(articles: List<*>) {
        val articleCallbacks = expandedState as ArticleCallbacks
        val browseLabel = extra as String
        val location = payload as VelreNo
        val refreshingState = wallpaperState as MutableState<Boolean>
        val contentPadding = PaddingValues(bottom = 64.dp)
        // Both flags are cast straight to Boolean, so their states must hold non-null Booleans.
        val loading = (networkState as State<*>).value as Boolean
        val viewModel = gridState as PreviewArticlesViewModel
        val onLoadMore = remember(viewModel) { LoadMoreArticlesAction(viewModel) }
        val refreshing = refreshingState.value as Boolean
        // The flag is set true before the location is loaded again.
        val onRefresh: () -> Unit = remember(viewModel, location) {
            { refreshingState.value = true; viewModel.selectLocation(location) }
        }
        val itemContent = remember(articles, browseLabel, articleCallbacks) {
            BrowseLazyListContent(articles as List<Article>, browseLabel, articleCallbacks, 1)
        }
        // The list state and the load-more threshold keep the callee's defaults.
        ArticleFeed(
            modifier = Modifier.fillMaxSize(),
            contentPadding = contentPadding,
            isLoadingMore = loading,
            onLoadMore = onLoadMore,
            isRefreshing = refreshing,
            onRefresh = onRefresh,
            content = itemContent,
        )
    }

    /**
     * Kind 2: expandedState holds a Context, payload a NavController, extra the widget action
     * callback and networkState the location name as a String.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun LocalWeatherHeader(header: Modifier) {
        val context = expandedState as Context
        val navController = payload as NavController
        val widgetActions = extra as Function1<*, *>
        // The location in wallpaperState wins; only when its value is null does the one in
        // gridState apply.
        val location = (wallpaperState as MutableState<*>).value as VelreNo? ?: gridState as VelreNo
        val locationName = networkState as String
        val onBack: () -> Unit = remember(navController) { { navController.popBackStack() } }
        val onCitiesClick = remember(widgetActions, context) { WeatherNavHandler(widgetActions, context, 2) }
        // The crime map and traffic handlers differ only by kind, 0 and 1.
        val onCrimeMapClick = remember(widgetActions) { OpenMapLinkAction(widgetActions, 0) }
        val onTrafficClick = remember(widgetActions) { OpenMapLinkAction(widgetActions, 1) }
        // The three handlers are cast to (Double, Double) -> Unit here, so each must implement
        // that function type or the cast fails; the last argument is passed as null.
        LocalWeather(
            header,
            location,
            locationName,
            onBack,
            onCitiesClick as (Double, Double) -> Unit,
            onCrimeMapClick as (Double, Double) -> Unit,
            onTrafficClick as (Double, Double) -> Unit,
            null,
        )
    }

    /** The widget kind: a tappable map header, a 16dp gap, then the widget content row. */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun WidgetMapContent() {
        // Every input comes from the fields.
        val onViewMapClick = gridState as () -> Unit
        // The same 16dp serves as the header's side padding and as the gap below it.
        val spacing = 16.dp
        val headerModifier = GlanceModifier
            .clickable(onViewMapClick)
            .glancePadding(horizontal = spacing)
            .cornerRadius(100.dp)
            .glanceFillMaxWidth()
            .glanceHeight(48.dp)
        GlanceRow(
            modifier = headerModifier.background(GlanceTheme.colors.surface),
            verticalAlignment = GlanceAlignment.CenterVertically,
            content = WidgetComposables.header,
        )
        GlanceSpacer(GlanceModifier.glanceHeight(spacing))
        // WidgetContent takes the remaining fields by position: networkState, payload and
        // wallpaperState as click callbacks, extra as a GlanceModifier and expandedState as a
        // String.
        GlanceRow(modifier = GlanceModifier.glanceFillMaxWidth()) {
            WidgetContent(
                networkState as () -> Unit,
                payload as () -> Unit,
                extra as GlanceModifier,
                expandedState as String,
                wallpaperState as () -> Unit,
            )
        }
    }
}
