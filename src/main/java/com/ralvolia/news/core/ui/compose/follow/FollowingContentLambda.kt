/*
 * Adapts three composable bodies to one three-argument function type and picks the body by the
 * variant number that each secondary constructor fixes: 0 for the followed-content list, 1 for the
 * navigation host inside a scaffold, and 2 for a widget header with its item column. Every
 * constructor puts its arguments into the same nine generic slots, so one slot, such as label,
 * holds a route string in one variant and a click callback in another. invoke casts each slot back
 * to the type its variant stored there. p1 is the composable lambda's parameter, p2 the Composer
 * and p3 the changed flags; variant 0 ignores p3, and variant 2 reads only p2.
 */
package com.ralvolia.news.core.ui.compose.follow

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.b_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.glance.layout.d_2
import androidx.glance.u_2
import androidx.glance.y_2
import androidx.navigation.D
import com.ralvolia.news.core.ui.navigation.AppNavHost
import io.fentevan.ui.components.PaginatedLazyColumn
import io.fentevan.ui.components.article.ArticleCallbacks
import lambdas.ContentLambda
import widget.WidgetHeader

// variant 0: followed content list, 1: navigation host inside the scaffold, 2: widget column
class FollowingContentLambda private constructor(
    private val variant: Int,
    private val target: Any,
    private val action: Any,
    private val label: Any,
    private val extra: Any,
    private val onItemClick: (Any?) -> Unit,
    private val onRefresh: () -> Unit,
    private val onBack: () -> Unit,
    private val onRemove: Function<Unit>,
) : (Any, Any, Any) -> Unit {

    /**
     * Fills the slots in the order that invoke reads them back for variant 1: target is the
     * dark-theme state, action the nav controller, label the route and extra the snackbar host.
     */
    constructor(
        isDarkState: State<Boolean>,
        navController: D,
        currentRoute: String,
        snackbarHostState: SnackbarHostState,
        onItemClick: (Any?) -> Unit,
        onRefresh: () -> Unit,
        onBack: () -> Unit,
        onRemove: (Any?) -> Unit,
    ) : this(1, isDarkState, navController, currentRoute, snackbarHostState, onItemClick, onRefresh, onBack, onRemove)

    /**
     * For variant 2, the widget data goes in target, onAction in action, the title in label and
     * the item list in extra, and onRemove later serves as the header's second action.
     */
    constructor(
        widgetData: y_2,
        title: String,
        onRefresh: () -> Unit,
        onBack: () -> Unit,
        onAction: () -> Unit,
        onRemove: () -> Unit,
        items: List<*>,
        onItemClick: (Any?) -> Unit,
    ) : this(2, widgetData, onAction, title, items, onItemClick, onRefresh, onBack, onRemove)

    /**
     * Variant 0 stores its callbacks in slots with other names; for example, onSourceRemove lands
     * in onItemClick and onHeaderArticlesClick in onRefresh. The variant 0 branch of invoke
     * reverses this same mapping, so both must change together.
     */
    constructor(
        articleRenderer: ArticleCallbacks,
        onHeaderArticlesClick: () -> Unit,
        onHeaderSourcesClick: () -> Unit,
        onSourceItemClick: (Any?, Any?) -> Unit,
        onSourceRemove: (Any?) -> Unit,
        onHeaderLocationsClick: () -> Unit,
        onLocationRemove: (Any?) -> Unit,
        onLocationClick: (Any?) -> Unit,
    ) : this(
        0,
        articleRenderer,
        onHeaderLocationsClick,
        onSourceItemClick,
        onLocationClick,
        onSourceRemove,
        onHeaderArticlesClick,
        onHeaderSourcesClick,
        onLocationRemove,
    )

    override fun invoke(p1: Any, p2: Any, p3: Any) {
        when (variant) {
            0 -> {
                val state = p1 as FollowingState
                val composer = p2 as Composer
                val articleRenderer = target as ArticleCallbacks
                val onSourceItemClick = label as (Any?, Any?) -> Unit
                val onHeaderLocationsClick = action as () -> Unit
                val onLocationRemove = onRemove as (Any?) -> Unit
                val onLocationClick = extra as (Any?) -> Unit
                // Rebuild the list content only when one of its inputs changed
                composer.startReplaceGroup(-341700350)
                // State is checked with changedInstance and each other input with changed; any
                // true result forces a new builder.
                val invalid = composer.changedInstance(state) or composer.changed(articleRenderer) or
                    composer.changed(onRefresh) or composer.changed(onBack) or
                    composer.changed(onSourceItemClick) or composer.changed(onItemClick) or
                    composer.changed(onHeaderLocationsClick) or composer.changed(onLocationRemove) or
                    composer.changed(onLocationClick)
                var content = composer.rememberedValue()
                // Composer.Empty means nothing is remembered yet, so the first composition always
                // builds, and later recompositions reuse the stored builder until an input
                // changes.
                if (invalid || content === Composer.Empty) {
                    content = FollowingListBuilder(
                        state = state,
                        articleRenderer = articleRenderer,
                        onHeaderArticlesClick = onRefresh,
                        onHeaderSourcesClick = onBack,
                        onSourceItemClick = onSourceItemClick,
                        onSourceRemove = onItemClick,
                        onHeaderLocationsClick = onHeaderLocationsClick,
                        onLocationRemove = onLocationRemove,
                        onLocationClick = onLocationClick,
                    )
                    composer.updateRememberedValue(content)
                }
                // Must pair with the startReplaceGroup above, whether or not the builder was
                // rebuilt.
                composer.endReplaceGroup()
                PaginatedLazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(bottom = 16.dp),
                    content = content as FollowingListBuilder,
                    composer = composer,
                    changed = 0x186,
                )
            }
            1 -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // paddingValues is compared here only when both bits of 6 are clear in p3, adding
                // 4 if it changed and 2 if not; for example, p3 = 16 with unchanged padding
                // becomes 18.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(paddingValues)) 4 else 2
                }
                // Skips only when the masked flags equal 18, as in that example, and the composer
                // allows skipping; changed padding (16 or 4 = 20) or p3 = 19 masks to something
                // else and composes.
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Applies only the bottom inset of the scaffold padding; the top and side
                    // padding are dropped.
                    val modifier = Modifier.fillMaxSize().padding(bottom = paddingValues.calculateBottomPadding())
                    // Reading value during composition ties this branch to the state, so a theme
                    // change recomposes it.
                    val isDark = (target as State<Boolean>).value
                    val navController = action as D
                    val currentRoute = label as String
                    val snackbarHostState = extra as SnackbarHostState
                    AppNavHost(
                        navController = navController,
                        currentRoute = currentRoute,
                        snackbarHostState = snackbarHostState,
                        modifier = modifier,
                        isDark = isDark,
                        onItemClick = onItemClick,
                        onRefresh = onRefresh,
                        onBack = onBack,
                        onRemove = onRemove as (Any?) -> Unit,
                        composer = composer,
                        changed = 0x180,
                    )
                }
            }
            else -> {
                val composer = p2 as Composer
                val widgetData = target as y_2
                val title = label as String
                val onAction = action as () -> Unit
                val onSecondAction = onRemove as () -> Unit
                WidgetHeader(widgetData, title, onRefresh, onBack, onAction, onSecondAction, composer, 0)
                // The content wraps the item list from extra and onItemClick in ContentLambda with
                // kind 14, and the header above gets the callbacks stored in the onRefresh and
                // onBack slots.
                d_2.c(
                    d_2.j(d_2.g(u_2.a), 16f, 0f, 2),
                    0,
                    0,
                    b_2.e(-929992938, ContentLambda(14, extra as List<*>, onItemClick), composer),
                    composer,
                    3072,
                    6,
                )
            }
        }
    }
}
