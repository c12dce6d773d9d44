/*
 * Acts as a two-argument callback whose kind comes from the constructor used: the scope-first one
 * gives kind 0, the one taking a variant gives kind 1.
 */
package com.ralvolia.feature.search3.ui.screen

import androidx.compose.foundation.pager.b_2
import androidx.compose.runtime.l_2
import com.ralvolia.core.analytics.Analytics
import com.ralvolia.feature.games.GamesActionDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Kind 0: tab selected (index, name) -> log the tap and scroll the pager to the tab.
// Kind 1: recomposes SearchScrollToTop.
class SearchPagerAction private constructor(
    val kind: Int,
    val scope: CoroutineScope,
    val pagerState: b_2,
) : Function2<Any?, Any?, Unit> {

    constructor(variant: Int, pagerState: b_2, scope: CoroutineScope) : this(1, scope, pagerState)

    constructor(scope: CoroutineScope, pagerState: b_2) : this(0, scope, pagerState)

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val index = p1 as Int
                val name = p2 as String
                // The tap is logged first; the scroll is launched in scope without waiting, so
                // invoke returns at once.
                Analytics.registry.logTapWith(name, GamesActionDispatcher(27))
                scope.launch { searchScreenScrollTo(pagerState, index) }
            }
            else -> {
                val changed = androidx.compose.runtime.c_2.C(1)
                // Here p1 must be an l_2, or the cast throws.
                SearchScrollToTop(pagerState, scope, p1 as l_2, changed)
            }
        }
    }
}
