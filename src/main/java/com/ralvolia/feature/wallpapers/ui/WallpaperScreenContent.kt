package com.ralvolia.feature.wallpapers.ui

import actions.LocationAction
import android.content.Context
import androidx.compose.foundation.layout.H0_2
import androidx.compose.foundation.layout.r0
import androidx.compose.foundation.layout.t0_2
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.p_2
import androidx.compose.ui.platform.f0_2
import androidx.compose.ui.unit.LayoutDirection
import com.amplitude.android.utilities.f_2
import com.ralvolia.core.network.Loading
import com.ralvolia.core.network.NetworkSuccess
import com.ralvolia.feature.review.dialog.ContentLambda
import com.ralvolia.feature.search3.ui.screen.SpanLookup
import com.ralvolia.news.core.ui.compose.browse.BrowseLazyListContent
import com.ralvolia.news.core.ui.compose.local.LocalWeather
import com.ralvolia.news.core.ui.compose.location.LoadMoreArticlesAction
import com.ralvolia.news.core.ui.compose.location.PreviewArticlesViewModel
import com.ralvolia.news.core.ui.navigation.NavigationCallback
import com.ralvolia.news.core.ui.navigation.OpenMapLinkAction
import com.ralvolia.news.core.ui.navigation.WeatherNavHandler
import io.fentevan.ui.components.ArticleFeed
import io.fentevan.ui.components.article.ArticleCallbacks
import velreno.VelreNo
import widget.WidgetComposables
import widgetui.WidgetContent

/**
 * One Function3 shared by four unrelated lambdas, chosen by kind. The fields carry different types
 * per kind and each branch casts them back, so a field filled for the wrong kind throws
 * ClassCastException.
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
     * Kind 0, the wallpaper grid. extra and payload are passed in swapped order to the primary
     * constructor.
     */
    constructor(
        gridState: LazyGridState,
        networkState: State<*>,
        extra: TabbedWallpapersActivity,
        payload: State<*>,
        expandedState: com.google.accompanist.permissions.b_2,
        wallpaperState: MutableState<*>,
    ) : this(gridState, networkState, payload, extra, expandedState, wallpaperState, 0)

    /**
     * Kind 1, the article feed; the view model travels in the gridState field.
     */
    constructor(
        gridState: PreviewArticlesViewModel,
        payload: VelreNo,
        extra: String,
        expandedState: ArticleCallbacks,
        networkState: MutableState<*>,
        wallpaperState: MutableState<*>,
    ) : this(gridState, networkState, payload, extra, expandedState, wallpaperState, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Sentinel for an empty remembered slot, compared by identity to decide when a value must
        // be created and stored.
        val empty = androidx.compose.runtime.k.a
        when (kind) {
            0 -> {
                val innerPadding = p1 as r0
                val composer = p2 as p_2
                val changed = (p3 as Number).toInt()
                // In kind 0, payload holds the network result and networkState holds the
                // selected-category state, whatever their names say.
                val networkResult = payload as State<*>
                val activity = extra as TabbedWallpapersActivity
                val categoryState = networkState as State<*>
                // Skips the body when innerPadding is reported unchanged and the composer allows
                // skipping.
                if ((((if ((changed and 6) == 0) changed or (if (composer.g(innerPadding)) 4 else 2) else changed) and 0x13) == 18) && composer.B()) {
                    composer.T()
                } else {
                    val layoutDirection =
                        composer.k(f0_2.n) as LayoutDirection
                    // The fourth side is 0 here; the grid's content padding adds innerPadding.a()
                    // plus the spacing on that side instead.
                    val modifier = androidx.compose.foundation.layout.b_2.r(
                        H0_2.c,
                        t0_2(
                            androidx.compose.foundation.layout.b_2.j(innerPadding, layoutDirection),
                            innerPadding.d(),
                            androidx.compose.foundation.layout.b_2.i(innerPadding, layoutDirection),
                            0f,
                        ),
                    )
                    // Loading can still carry earlier data, which is read below, so the current
                    // feed stays visible while a refresh runs.
                    val loading = networkResult.value is Loading
                    // Two columns; SpanLookup(2) below must use the same count.
                    val columns = androidx.compose.foundation.lazy.grid.a_2(2)
                    val spacing = 16f
                    val contentPadding = t0_2(
                        spacing,
                        spacing,
                        spacing,
                        innerPadding.a() + spacing
                    )
                    val verticalItemSpacing = androidx.compose.foundation.layout.k.h(spacing)
                    val horizontalArrangement = androidx.compose.foundation.layout.k.h(spacing)
                    // Each remembered value sits in its own group. Group keys and their order must
                    // stay the same across recompositions, or slots are read back as the wrong
                    // value.
                    composer.a0(-428783154)
                    var span = composer.N()
                    if (span === empty) {
                        span = SpanLookup(2)
                        composer.l0(span)
                    }
                    composer.p(false)
                    val content = networkResult.value
                    val feed = (when (content) {
                        is Loading -> content.data
                        is NetworkSuccess -> content.data
                        else -> null
                    }) as WallpaperFeed?
                    val wallpapers = feed?.wallpapers?.distinctBy { it.id }
                    composer.a0(-428765383)
                    val items: MutableList<Any?>?
                    if (wallpapers == null) {
                        items = null
                    } else {
                        val wallpaperItems = wallpapers.map { WallpaperItem(it) }
                        composer.a0(-401027529)
                        val categoryChanged = composer.g(categoryState)
                        var itemFactory = composer.N()
                        // Rebuilt whenever categoryState changes; otherwise the stored factory is
                        // reused.
                        if (categoryChanged || itemFactory === empty) {
                            itemFactory = PlaceholderItemFactory(categoryState, 1)
                            composer.l0(itemFactory)
                        }
                        composer.p(false)
                        val insertItem = itemFactory as Function1<Int, Any?>
                        // Inserts an extra item at index 4 and then after every 13 positions.
                        val list = wallpaperItems.toMutableList<Any?>()
                        // The bound uses the growing size and <=, so an extra can land at the very
                        // end. With 20 wallpapers, extras land at 4 and 17, 12 wallpapers apart,
                        // and 30 is past the end.
                        var index = 4
                        while (index <= list.size) {
                            list.add(index, insertItem.invoke(index))
                            index += 13
                        }
                        items = list
                    }
                    composer.p(false)
                    // With no feed yet the grid gets an empty list, and the loading flag decides
                    // what it shows.
                    val displayItems = items ?: emptyList()
                    composer.a0(-428751532)
                    // The keys include the category, so switching category gives every item a new
                    // key.
                    val keyChanged = composer.g(categoryState)
                    var itemKey = composer.N()
                    if (keyChanged || itemKey === empty) {
                        itemKey = ItemKeyGenerator(categoryState, 0)
                        composer.l0(itemKey)
                    }
                    composer.p(false)
                    val itemContent = androidx.compose.runtime.internal.b_2.e(
                        -1604358269,
                        ContentLambda(
                            1,
                            activity,
                            expandedState as com.google.accompanist.permissions.b_2,
                            categoryState,
                            wallpaperState as MutableState<*>,
                        ),
                        composer,
                    )
                    composer.a0(-428630248)
                    // The retry action is stored per activity and rebuilt only when the activity
                    // instance changes.
                    val activityChanged = composer.i(activity)
                    var onRetry = composer.N()
                    if (activityChanged || onRetry === empty) {
                        onRetry = WallpaperItemRetry(activity, 1)
                        composer.l0(onRetry)
                    }
                    composer.p(false)
                    WallpaperGrid(
                        modifier,
                        loading,
                        columns,
                        gridState as LazyGridState,
                        contentPadding,
                        verticalItemSpacing,
                        horizontalArrangement,
                        span as Function3<*, *, *, *>,
                        displayItems,
                        itemKey as Function2<*, *, *>,
                        itemContent,
                        onRetry as Function0<*>,
                        composer,
                        114819072,
                    )
                }
            }
            // Kind 1, the article feed with paging and pull-to-refresh.
            1 -> {
                val articles = p1 as List<*>
                val composer = p2 as p_2
                val articleCallbacks = expandedState as ArticleCallbacks
                val browseLabel = extra as String
                val location = payload as VelreNo
                val refreshingState = wallpaperState as MutableState<*>
                val modifier = H0_2.c
                val contentPadding = androidx.compose.foundation.layout.b_2.d(0f, 0f, 0f, 64f, 7)
                val loading = (networkState as State<*>).value as Boolean
                composer.a0(-1229195687)
                val viewModel = gridState as PreviewArticlesViewModel
                val viewModelChanged = composer.i(viewModel)
                var onLoadMore = composer.N()
                // The load-more action is rebuilt only when the view model changes.
                if (viewModelChanged || onLoadMore === empty) {
                    onLoadMore = LoadMoreArticlesAction(viewModel)
                    composer.l0(onLoadMore)
                }
                composer.p(false)
                val refreshing = refreshingState.value as Boolean
                composer.a0(-1229192443)
                // Plain or, not ||, so both checks always run; each reads and updates its own
                // slot, and skipping one would shift the slots after it.
                val locationChanged = composer.i(viewModel) or composer.i(location)
                var onRefresh = composer.N()
                if (locationChanged || onRefresh === empty) {
                    onRefresh = LocationAction(viewModel, 9, location, refreshingState)
                    composer.l0(onRefresh)
                }
                composer.p(false)
                composer.a0(-1229188184)
                // Any change to the articles, the label or the callbacks rebuilds the list
                // content.
                val contentChanged = composer.i(articles) or composer.g(browseLabel) or composer.g(articleCallbacks)
                var itemContent = composer.N()
                if (contentChanged || itemContent === empty) {
                    itemContent = BrowseLazyListContent(articles, browseLabel, articleCallbacks, 1)
                    composer.l0(itemContent)
                }
                composer.p(false)
                ArticleFeed(
                    modifier,
                    null,
                    contentPadding,
                    loading,
                    onLoadMore as Function0<*>,
                    0,
                    refreshing,
                    onRefresh as Function0<*>,
                    itemContent as Function1<*, *>,
                    composer,
                    390,
                    34,
                )
            }
            // Kind 2, the local weather header.
            2 -> {
                val header = p1 as androidx.compose.ui.t_2
                val composer = p2 as p_2
                var changed = (p3 as Number).toInt()
                val context = expandedState as Context
                val navController = payload as androidx.navigation.D
                val widgetActions = extra as Function1<*, *>
                if ((changed and 6) == 0) changed = changed or if (composer.g(
                        header
                    )
                ) 4 else 2
                if ((changed and 0x13) == 18 && composer.B()) composer.T()
                else {
                    // Uses the location held in wallpaperState when set, otherwise the one stored
                    // in gridState.
                    var location = (wallpaperState as MutableState<*>).value as VelreNo?
                    if (location == null) {
                        location = gridState as VelreNo
                    }
                    val locationName = networkState as String
                    composer.a0(-1187153122)
                    val navChanged = composer.i(navController)
                    var onLocationSearch = composer.N()
                    if (navChanged || onLocationSearch === empty) {
                        onLocationSearch = OpenMapLinkAction(navController, 2)
                        composer.l0(onLocationSearch)
                    }
                    composer.p(false)
                    composer.a0(-1187148171)
                    // Plain or again, so both checks run every time.
                    val citiesChanged = composer.g(widgetActions) or composer.i(context)
                    var onCitiesClick = composer.N()
                    if (citiesChanged || onCitiesClick === empty) {
                        onCitiesClick = WeatherNavHandler(widgetActions, context, 2)
                        composer.l0(onCitiesClick)
                    }
                    composer.p(false)
                    composer.a0(-1187132785)
                    val radarChanged = composer.g(widgetActions)
                    var onRadarClick = composer.N()
                    if (radarChanged || onRadarClick === empty) {
                        // The radar and weather handlers differ only by kind, 0 and 1, and each
                        // keeps its own group.
                        onRadarClick = NavigationCallback(widgetActions, 0)
                        composer.l0(onRadarClick)
                    }
                    composer.p(false)
                    composer.a0(-1187124554)
                    val weatherChanged = composer.g(widgetActions)
                    var onWeatherClick = composer.N()
                    if (weatherChanged || onWeatherClick === empty) {
                        onWeatherClick = NavigationCallback(widgetActions, 1)
                        composer.l0(onWeatherClick)
                    }
                    composer.p(false)
                    // Only header's change bits (changed and 0xe) are passed on; the other
                    // arguments are left for LocalWeather to compare.
                    LocalWeather(
                        header,
                        location,
                        locationName,
                        onLocationSearch as Function0<*>,
                        onCitiesClick as Function2<*, *, *>,
                        onRadarClick as Function2<*, *, *>,
                        onWeatherClick as Function2<*, *, *>,
                        null,
                        composer,
                        changed and 0xe,
                    )
                }
            }
            else -> {
                // In this kind p1 and p3 are not read; every input comes from the fields.
                val composer = p2 as p_2
                val onViewMapClick = gridState as Function0<*>
                val modifier = androidx.glance.u_2.a
                val action = f_2.k(modifier, onViewMapClick, composer, 6)
                val spacing = 16f
                val headerModifier = androidx.glance.layout.d_2.h(
                    androidx.glance.layout.d_2.g(
                        androidx.glance.appwidget.b_2.j(
                            androidx.glance.layout.d_2.i(action, spacing, 4),
                            100f
                        )
                    ),
                    48f
                )
                val colors = androidx.glance.l_2.e
                androidx.glance.layout.d_2.c(
                    androidx.glance.x_2.c(headerModifier, (composer.k(colors) as Y0.a_2).s),
                    0,
                    1,
                    WidgetComposables.header,
                    composer,
                    3072,
                    2,
                )
                androidx.glance.layout.d_2.d(androidx.glance.layout.d_2.h(modifier, spacing), composer, 0, 0)
                androidx.glance.layout.d_2.c(
                    androidx.glance.layout.d_2.g(modifier),
                    0,
                    0,
                    androidx.compose.runtime.internal.b_2.e(
                        -1052865360,
                        WidgetContent(
                            networkState as Function0<*>,
                            payload as Function0<*>,
                            extra as androidx.glance.y_2,
                            expandedState as String,
                            wallpaperState as Function0<*>,
                        ),
                        composer,
                    ),
                    composer,
                    3072,
                    6,
                )
            }
        }
    }
}
