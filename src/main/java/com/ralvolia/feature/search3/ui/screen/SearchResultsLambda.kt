package com.ralvolia.feature.search3.ui.screen

import androidx.compose.foundation.gestures.o0_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.H0_2
import androidx.compose.foundation.layout.S0_2
import androidx.compose.foundation.layout.t0_2
import androidx.compose.material3.i3
import androidx.compose.material3.p3_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.e1_2
import androidx.compose.runtime.k0_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.p_2
import androidx.compose.runtime.v0_2
import com.ralvolia.core.network.Loading
import com.ralvolia.core.network.NetworkResult
import com.ralvolia.core.network.NetworkSuccess
import com.ralvolia.core.ui.state.LoadingState
import com.ralvolia.core.ui.state.UiState
import com.ralvolia.feature.search3.data.model.SearchScreenContent
import com.ralvolia.feature.wallpapers.ui.CategorySelectionAction
import com.ralvolia.feature.wallpapers.ui.TabbedWallpapersActivity
import com.ralvolia.feature.wallpapers.ui.WallpaperComposables
import composehelpers.ComposeHelpers
import contentlambdas.ContentLambda
import kotlin.collections.CollectionsKt
import kotlinx.coroutines.CoroutineScope
import labellambdas.LabelLambda

// Composable bodies sharing one class; [branch] selects which content is drawn.
class SearchResultsLambda(
    val input: Any,
    val selectedTab: Any,
    val host: Any,
    val scope: Any,
    val listState: o0_2,
    val branch: Int,
) : (l_2, Int) -> Unit {
    /**
     * branch picks the body, and it also fixes what input, selectedTab, host, scope and listState
     * must be cast to. Any value other than 0 or 1 draws the header body, and a mismatched
     * argument throws ClassCastException.
     */
    override operator fun invoke(composer: l_2, changed: Int) {
        val empty: k0_2 = androidx.compose.runtime.k.a
        val modifierCompanion = androidx.compose.ui.q_2.a
        when (branch) {
            // Pull-to-refresh lazy list of the search screen content
            0 -> {
                val state = input as UiState<*>
                val content = scope as SearchScreenContent
                // When this holds, T() is the only call, so the whole body below is skipped for
                // this pass.
                if ((changed and 3) == 2 && (composer as p_2).B()) {
                    (composer as p_2).T()
                } else {
                    val fill: FillElement = H0_2.c
                    // The same flag feeds both the refresh modifier and the indicator, so the two
                    // always agree on whether a refresh is showing.
                    val isLoading = state is LoadingState
                    val refreshModifier: androidx.compose.ui.t_2 = androidx.compose.material3.pulltorefresh.b_2.d(
                        fill,
                        isLoading,
                        selectedTab as androidx.compose.material3.pulltorefresh.d_2,
                        host as () -> Unit,
                    )
                    // Horizontal padding is 0; only the vertical padding comes from content.
                    val padding: t0_2 = androidx.compose.foundation.layout.b_2.b(0.0f, content.contentPadding.vertical.value, 1)
                    val arrangement: S0_2 = androidx.compose.foundation.layout.k.a
                    val spacing: androidx.compose.foundation.layout.i_2 =
                        androidx.compose.foundation.layout.k.h(content.contentPadding.itemSpacing.value)
                    val lazyListState = listState as androidx.compose.foundation.lazy.s_2
                    val composerImpl = composer as p_2
                    composerImpl.a0(1889149453)
                    // The list lambda is rebuilt only when content changed or N() returns empty.
                    // Otherwise the stored instance is reused and keeps its identity across
                    // passes.
                    val contentChanged = composerImpl.i(content)
                    var listContent = composerImpl.N()
                    if (contentChanged || listContent === empty) {
                        listContent = ContentLambda(content, 29)
                        composerImpl.l0(listContent)
                    }
                    val listContentFunction = listContent as Function1<Any?, Unit>
                    // This closes the a0 group opened above and must follow the caching block.
                    composerImpl.p(false)
                    androidx.compose.foundation.lazy.a_2.a(
                        refreshModifier, lazyListState, padding, false, spacing, androidx.compose.ui.e_2.n, null,
                        false, null, listContentFunction, composerImpl, 196608, 456,
                    )
                    androidx.compose.material3.pulltorefresh.a_2.a.a(
                        selectedTab as androidx.compose.material3.pulltorefresh.d_2,
                        isLoading,
                        androidx.compose.foundation.layout.r_2.a.a(modifierCompanion, androidx.compose.ui.e_2.b),
                        0L,
                        (composerImpl.k(androidx.compose.material3.T_2.a) as androidx.compose.material3.Q_2).a,
                        0.0f,
                        composerImpl,
                        0,
                        40,
                    )
                }
            }
            // One tab per wallpaper category
            1 -> {
                if ((changed and 3) == 2 && (composer as p_2).B()) {
                    (composer as p_2).T()
                } else {
                    val categories = input as List<String>
                    val selected = selectedTab as e1_2<String?>
                    val activity = host as TabbedWallpapersActivity
                    val coroutineScope = scope as CoroutineScope
                    val gridState = listState as androidx.compose.foundation.lazy.grid.C
                    // An empty list draws no tabs. If a category appears twice, both of its tabs
                    // show as selected.
                    for (category in categories) {
                        val isSelected = selected.value == category
                        val composerImpl = composer as p_2
                        composerImpl.a0(1983785143)
                        // `or` runs all five checks on every pass, while `||` would stop at the
                        // first true one. This keeps the sequence of calls the same whatever
                        // changed.
                        val invalid = composerImpl.g(selected) or composerImpl.g(category) or
                            composerImpl.i(activity) or composerImpl.i(coroutineScope) or composerImpl.g(gridState)
                        var onClick = composerImpl.N()
                        if (invalid || onClick === empty) {
                            // A new action is built only when an input changed or nothing is
                            // stored yet. Otherwise the stored click handler is reused.
                            val action = CategorySelectionAction(category, activity, coroutineScope, selected, gridState)
                            composerImpl.l0(action)
                            onClick = action
                        }
                        val onClickFunction = onClick as () -> Unit
                        composerImpl.p(false)
                        i3.b(
                            isSelected, onClickFunction, null, false,
                            androidx.compose.runtime.internal.b_2.e(1051313345, LabelLambda(category, 3), composerImpl),
                            null, 0L, 0L, null, composerImpl, 24576, 492,
                        )
                    }
                }
            }
            // Header above a tab row of the loaded wallpaper categories
            else -> {
                if ((changed and 3) == 2 && (composer as p_2).B()) {
                    (composer as p_2).T()
                } else {
                    // A Loading result can still carry data, so the tabs stay visible during a
                    // reload. Null or any other result gives null categories, and only the header
                    // is drawn.
                    val result = (input as MutableState<*>).value as NetworkResult<*>?
                    val categories = (
                        if (result is Loading) {
                            result.data
                        } else if (result is NetworkSuccess) {
                            result.data
                        } else {
                            null
                        }
                        ) as List<String>?
                    val selected = selectedTab as e1_2<String?>
                    val activity = host as TabbedWallpapersActivity
                    val coroutineScope = scope as CoroutineScope
                    val gridState = listState as androidx.compose.foundation.lazy.grid.C
                    val measurePolicy: androidx.compose.foundation.layout.v_2 = androidx.compose.foundation.layout.u_2.a(
                        androidx.compose.foundation.layout.k.c,
                        androidx.compose.ui.e_2.m,
                        composer,
                        0,
                    )
                    val composerImpl = composer as p_2
                    val compositeKeyHash = composerImpl.P
                    val localMap: v0_2 = composerImpl.m()
                    val modifier: androidx.compose.ui.t_2 = androidx.compose.ui.a_2.c(composer, modifierCompanion)
                    // Emits the layout node, then applies its measure policy, locals and modifier
                    val factory: Function0<*> = androidx.compose.ui.node.g_2.b
                    composerImpl.e0()
                    // Exactly one of the two calls runs, depending on O.
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.o0()
                    }
                    androidx.compose.runtime.c_2.x(composer, measurePolicy, androidx.compose.ui.node.g_2.g)
                    androidx.compose.runtime.c_2.x(composer, localMap, androidx.compose.ui.node.g_2.f)
                    val setCompositeKeyHash: Function2<*, *, *> = androidx.compose.ui.node.g_2.j
                    // The key hash is only written when O is true or the stored value differs from
                    // compositeKeyHash.
                    if (composerImpl.O || composerImpl.N() != compositeKeyHash) {
                        ComposeHelpers.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.c_2.x(composer, modifier, androidx.compose.ui.node.g_2.d)
                    androidx.compose.material3.i_2.d(
                        WallpaperComposables.header, null, null, null, 0.0f, null, null, composer, 6, 254,
                    )
                    composerImpl.a0(-401157000)
                    // The tab row needs loaded, non-empty categories and a non-null selection.
                    // Otherwise only the header shows.
                    if (categories != null && !categories.isEmpty() && selected.value != null) {
                        p3_2.a(
                            CollectionsKt.p(selected.value as String, categories), null, 0L, 0L, 0, null, null,
                            androidx.compose.runtime.internal.b_2.e(
                                170209195,
                                SearchResultsLambda(categories, selected, activity, coroutineScope, gridState, 1),
                                composer,
                            ),
                            composer,
                            12607488,
                            110,
                        )
                    }
                    // Groups close in reverse order: p(false) ends the a0 group from 171, then
                    // p(true) ends the node started at 155.
                    composerImpl.p(false)
                    composerImpl.p(true)
                }
            }
        }
    }
}
