/*
 * Draws the search bar area as a composable lambda called with a composer and a changed mask. It
 * builds a background modifier from layoutMode and the current SearchRequest in stateHolder, sets
 * up one Box node with it, then calls t2_2.b inside. The call to t2_2.b gets an input field from
 * SearchInputFieldContent, an expanded flag, a SearchBarListener of kind 0 and content from
 * SearchBarContent of kind 2. The same activeQuery check decides both the bottom padding and the
 * expanded flag, so the two always agree.
 */
package com.ralvolia.feature.search3.ui.screen

import androidx.compose.foundation.layout.H0_2
import androidx.compose.foundation.layout.`WindowInsetsPadding_androidKt$navigationBarsPadding$$inlined$windowInsetsPadding$1`
import androidx.compose.material3.q2_2
import androidx.compose.material3.r2
import androidx.compose.material3.t2_2
import androidx.compose.runtime.e1_2
import androidx.compose.runtime.h0_2
import androidx.compose.runtime.k0_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.p_2
import androidx.compose.runtime.v0_2
import androidx.compose.ui.platform.r0
import com.ralvolia.feature.search2_alt.ui.main.SearchHistoryViewModel
import com.ralvolia.feature.search2_alt.ui.main.SearchRequest
import com.ralvolia.feature.search2_alt.ui.main.SearchViewModel
import com.ralvolia.feature.games.GamesActionDispatcher
import searchbar.SearchBarContent

// Content of the search bar area: a full-width Box holding the SearchBar.
class SearchBarSection(
    val layoutMode: Int,
    val stateHolder: h0_2,
    val viewModel: SearchViewModel,
    val minHeight: e1_2,
    val maxHeight: e1_2,
    val focusRequester: androidx.compose.ui.focus.p_2,
    val searchHandler: SearchHistoryViewModel,
    val eventSink: SearchScreenState,
    val interactionSource: androidx.compose.foundation.interaction.m_2,
    queryState: h0_2,
) : (l_2, Int) -> Unit {
    /**
     * In this class it is used only as an argument to SearchBarContent, next to stateHolder.
     */
    val queryState: e1_2 = queryState

    override fun invoke(composer: l_2, changed: Int) {
        // When the low two bits of changed equal 2 and B() returns true, only T() runs and no
        // modifier, node or bar is built in this pass; any other mask falls through to the full
        // build.
        if ((changed and 3) == 2 && (composer as p_2).B()) {
            (composer as p_2).T()
        } else {
            val companion = androidx.compose.ui.q_2.a
            val fullWidth = H0_2.c(companion, 1.0f)

            // Layout mode 2 also pads the bar by the navigation bar insets.
            val background = androidx.compose.foundation.i_2.h(
                fullWidth,
                androidx.compose.material3.T_2.f(E.C.g, composer),
                androidx.compose.ui.graphics.d_2.a,
            ).i0(
                if (layoutMode == 2) {
                    androidx.compose.ui.a_2.a(
                        companion,
                        r0.a,
                        `WindowInsetsPadding_androidKt$navigationBarsPadding$$inlined$windowInsetsPadding$1`(),
                    )
                } else {
                    // Any layoutMode other than 2 adds nothing here.
                    companion
                },
            )

            // While the bar is collapsed it keeps a bottom padding.
            val modifier = background.i0(
                if ((stateHolder.value as SearchRequest).activeQuery == null) {
                    // Chosen only while activeQuery is null; any non-null activeQuery picks
                    // companion and drops this padding.
                    androidx.compose.foundation.layout.b_2.w(companion, 0.0f, 0.0f, 0.0f, 8f, 7)
                } else {
                    companion
                },
            )

            val composerImpl = composer as p_2
            composerImpl.a0(-1986208904)
            // The block from N() is kept unless it is the same object as
            // androidx.compose.runtime.k.a; only then is a new GamesActionDispatcher(25) made and
            // passed to l0, so a pass that gets a block back reuses it.
            var boxSemanticsBlock = composerImpl.N()
            val emptyMarker: k0_2 = androidx.compose.runtime.k.a
            if (boxSemanticsBlock === emptyMarker) {
                boxSemanticsBlock = GamesActionDispatcher(25)
                composerImpl.l0(boxSemanticsBlock)
            }
            @Suppress("UNCHECKED_CAST")
            val boxSemantics = boxSemanticsBlock as (Any?) -> Unit
            composerImpl.p(false)
            val boxModifier = androidx.compose.ui.semantics.o_2.c(modifier, false, boxSemantics)

            // Box node
            val measurePolicy = androidx.compose.foundation.layout.o_2.d(androidx.compose.ui.e_2.a, false)
            val compositeKeyHash = composerImpl.P
            val localMap: v0_2 = composerImpl.m()
            val materializedModifier = androidx.compose.ui.a_2.c(composerImpl, boxModifier)
            val nodeFactory = androidx.compose.ui.node.g_2.b
            composerImpl.e0()
            // O picks the setup path: l(nodeFactory) when true, o0() otherwise; the property
            // writes below run in both cases.
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.o0()
            }
            androidx.compose.runtime.c_2.x(composerImpl, measurePolicy, androidx.compose.ui.node.g_2.g)
            androidx.compose.runtime.c_2.x(composerImpl, localMap, androidx.compose.ui.node.g_2.f)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
            // The hash is written when O is true or when N() returns something other than
            // compositeKeyHash, so an unchanged hash is not written again.
            if (composerImpl.O || composerImpl.N() != compositeKeyHash) {
                A3.b_2.A(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.c_2.x(composerImpl, materializedModifier, androidx.compose.ui.node.g_2.d)

            // The bar starts its own chain from companion, not from modifier, so the background
            // and paddings above apply only to the Box.
            val alignedModifier = androidx.compose.foundation.layout.r_2.a.a(companion, androidx.compose.ui.e_2.b)
            composerImpl.a0(-1120595277)
            // Same reuse check as the Box block, with GamesActionDispatcher(26) under its own a0
            // key.
            var barSemanticsBlock = composerImpl.N()
            if (barSemanticsBlock === emptyMarker) {
                barSemanticsBlock = GamesActionDispatcher(26)
                composerImpl.l0(barSemanticsBlock)
            }
            @Suppress("UNCHECKED_CAST")
            val barSemantics = barSemanticsBlock as (Any?) -> Unit
            composerImpl.p(false)
            val searchBarModifier = androidx.compose.ui.semantics.o_2.c(alignedModifier, false, barSemantics)

            val colors: q2_2 = r2.b(
                (composerImpl.k(androidx.compose.material3.T_2.a) as androidx.compose.material3.Q_2).p,
                composerImpl,
                0,
                2,
            )
            // Shape comes from the a field of minHeight's current value, and maxHeight's a field
            // is passed to t2_2.b after the 0.0f; both are read on every full pass.
            val shape = y.k.b((minHeight.value as a0.f_2).a)
            val elevation = (maxHeight.value as a0.f_2).a
            // Example: activeQuery null gives expanded false and keeps the bottom padding; any
            // non-null value gives true and no padding.
            val expanded = (stateHolder.value as SearchRequest).activeQuery != null
            // The input field receives the same viewModel, searchHandler, eventSink and
            // stateHolder as the bar content, so both read one SearchRequest.
            val inputField = androidx.compose.runtime.internal.b_2.e(
                206327320,
                SearchInputFieldContent(focusRequester, viewModel, searchHandler, eventSink, interactionSource, stateHolder),
                composerImpl,
            )

            composerImpl.a0(-1120464357)
            // Unlike the semantics blocks, this callback is also rebuilt when i(viewModel) returns
            // true, so a listener tied to an earlier viewModel is not kept.
            val viewModelChanged = composerImpl.i(viewModel)
            var expandedCallback = composerImpl.N()
            if (viewModelChanged || expandedCallback === emptyMarker) {
                // Kind 0 ignores true; a false argument calls onQueryChanged with an empty
                // SpannableStringBuilder, clearing the query text.
                expandedCallback = SearchBarListener(viewModel, 0)
                composerImpl.l0(expandedCallback)
            }
            @Suppress("UNCHECKED_CAST")
            val onExpandedChange = expandedCallback as (Any?) -> Unit
            composerImpl.p(false)

            t2_2.b(
                inputField,
                expanded,
                onExpandedChange,
                searchBarModifier,
                shape,
                colors,
                0.0f,
                elevation,
                null,
                androidx.compose.runtime.internal.b_2.e(
                    720493855,
                    SearchBarContent(stateHolder, queryState, searchHandler, viewModel, eventSink, 2),
                    composerImpl,
                ),
                composerImpl,
                805306374,
                320,
            )
            // Follows t2_2.b, so the bar is emitted between the Box setup above and this call.
            composerImpl.p(true)
        }
    }
}
