/*
 * Implements a two-argument function that, depending on the integer `$r` fixed at construction,
 * emits one of thirteen numbered UI pieces or a fallback: icons, radio options, search containers,
 * an action card grid, buttons, animated content and top-bar slots. invoke casts p1 to l_2 (and to
 * p_2 where a branch needs it) and p2 to Number, then casts the two captured values to whatever
 * types that branch expects. A `$r` value paired with captures of the wrong types therefore fails
 * with ClassCastException at the first cast. Several branches nest further lambda objects
 * (ComposeLambda, ScreenContentLambda, AnimatedVisibilityContent) through b_2.e, so content is
 * assembled in layers. Every branch first tests the low two bits of p2 together with B() before
 * emitting anything.
 */
package app.search.dropdown

import android.content.Context
import androidx.compose.animation.D
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.H0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.u_2
import androidx.compose.material3.Q_2
import androidx.compose.material3.T_2
import androidx.compose.material3.h1_2
import androidx.compose.material3.i3
import androidx.compose.material3.v3_2
import androidx.compose.runtime.T0
import androidx.compose.runtime.V0_2
import androidx.compose.runtime.e0_2
import androidx.compose.runtime.f0_2
import androidx.compose.runtime.h0_2
import androidx.compose.runtime.k
import androidx.compose.runtime.l_2
import androidx.compose.runtime.p_2
import androidx.compose.ui.graphics.c0_2
import androidx.compose.ui.graphics.v_2
import androidx.compose.ui.graphics.vector.H_2
import androidx.compose.ui.graphics.vector.f_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.q_2
import androidx.compose.ui.text.style.j_2
import androidx.glance.x_2
import app.offers.ComposeLambda
import app.sections.ScreenContentLambda
import checks.Preconditions
import colorscheme.WidgetColorProviders
import com.ralvolia.core.ui.recyclerview.loop.helpers.MiscHelpersKt
import com.ralvolia.core.ui.recyclerview.loop.helpers.RadioButtonCheckedIcon
import com.ralvolia.feature.debug.KoinDebugGraph
import com.ralvolia.feature.debug.KoinGraphActivity
import com.ralvolia.feature.debug.ListPlaceholder
import com.ralvolia.feature.debug.ToggleStateLambda
import com.ralvolia.feature.notes.ui.EetNoteEditActivity
import com.ralvolia.feature.notes.ui.NoteEditComposables
import com.ralvolia.feature.notes.ui.NoteEditDeleteAction
import com.ralvolia.feature.search2_alt.ui.main.SearchRequest
import com.ralvolia.feature.search2_alt.ui.main.SearchViewModel
import com.ralvolia.feature.search2_alt_b.ui.main.components.ActionCardsKt
import com.ralvolia.feature.search2_alt_b.ui.main.components.SearchHistoryChipsGroup
import com.ralvolia.feature.search2_alt_b.ui.main.components.SearchHistoryHandlerFunction
import com.ralvolia.feature.search3.data.model.ActionCard
import com.ralvolia.feature.search3.data.model.ActionCardGrid
import com.ralvolia.feature.search3.data.model.ContentPadding
import com.ralvolia.feature.search3.ui.components.misc.SearchComponentsKt
import com.ralvolia.feature.search3.ui.screen.ClearSearchAction
import com.ralvolia.feature.search3.ui.screen.SearchScreenComposables
import com.ralvolia.feature.search3.ui.screen.SearchScreenState
import com.ralvolia.news.core.ui.compose.location.LocationComposables
import com.ralvolia.news.launcher.welcome.NewsWelcomeActivity
import com.ralvolia.welcome.AnimatedVisibilityContent
import composehelpers.ComposerHelpers
import io.fentevan.ui.components.TitledScreens
import io.fentevan.ui.components.TopBarComposables
import io.fentevan.ui.components.TopBarState
import padding.ContentPaddingLocals
import paths.VectorPathBuilder

/**
 * Composable content lambdas shared by several screens; `$r` selects which content is emitted.
 */
@Suppress("PrivatePropertyName", "PropertyName", "UNCHECKED_CAST")
class ComposeContentLambda(val `$r`: Int, val `$firstCapture`: Any, val `$secondCapture`: Any) : Function2<Any, Any, Unit> {

    /**
     * Fixes `$r` at 10 and puts the arguments in the order case 10 expects: onClick becomes the
     * first capture and text the second. For example, ComposeContentLambda("abc", action) runs
     * case 10 and passes action to e_2.k, because "abc" has length 3. With text "" nothing is
     * emitted.
     */
    constructor(text: String, onClick: Function0<*>) : this(10, onClick, text)

    /**
     * Each branch repeats the cast of p1 and p2 itself, so a branch that returns early never
     * touches the captures. A p1 that is not an l_2, or a p2 that is not a Number, throws before
     * anything is emitted.
     */
    override fun invoke(p1: Any, p2: Any) {
        // This marker is compared by identity (===) with values returned by N(). A match means no
        // lambda is held yet, so the branch builds one and passes it to l0.
        val empty = k.a
        // Starting value for the fill-width modifier chains in cases 2, 7, 9 and 12 and for the
        // width given to H0_2.r in the fallback branch.
        val modifierCompanion = q_2.a
        val first = `$firstCapture`
        val second = `$secondCapture`
        when(`$r`) {
            0 -> {
                val composer = p1 as l_2
                // Skip when nothing changed and the composer allows skipping
                if (((p2 as Number).toInt() and 3) == 2 && (composer as p_2).B()) {
                    composer.T()
                } else {
                    // Passes first as the f_2 image and second as the String argument of h1_2.b. A
                    // capture of any other type fails here rather than at construction.
                    h1_2.b(first as f_2, second as String, null, 0L, composer, 0, 12)
                }
            }
            // Chooses the checked or unchecked image with equals (==) on the two captures, so two
            // distinct objects that compare equal count as selected. The chosen image then goes to
            // h1_2.b with a null text argument.
            1 -> {
                val composer = p1 as l_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as p_2).B()) {
                    composer.T()
                } else {
                    val icon: f_2
                    if (first == second) {
                        // The checked image is built the first time it is needed and stored in
                        // RadioButtonCheckedIcon.cached. Later invocations read the stored value
                        // and skip the path work entirely.
                        icon = RadioButtonCheckedIcon.cached ?: run {
                            val builder = androidx.compose.ui.graphics.vector.e_2("Filled.RadioButtonChecked",
                                24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val defaultPath = H_2.a
                            val solidColor = c0_2(v_2.b)
                            val pathBuilder = VectorPathBuilder(1).apply {
                                // Three closed subpaths, all centred on (12,12). The first is a
                                // circle of radius 5 starting at (12,7). The second has radius 10
                                // and starts at the top, (12,2). The third has radius 8 and starts
                                // at the bottom, (12,20). Each closed circle is traced as one
                                // curve followed by three reflective curves.
                                moveTo(12.0f, 7.0f)
                                curveToRelative(-2.76f, 0.0f, -5.0f, 2.24f, -5.0f, 5.0f)
                                reflectiveCurveToRelative(2.24f, 5.0f, 5.0f, 5.0f)
                                reflectiveCurveToRelative(5.0f, -2.24f, 5.0f, -5.0f)
                                reflectiveCurveToRelative(-2.24f, -5.0f, -5.0f, -5.0f)
                                close()
                                moveTo(12.0f, 2.0f)
                                curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                                reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
                                reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
                                reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
                                close()
                                moveTo(12.0f, 20.0f)
                                curveToRelative(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f)
                                reflectiveCurveToRelative(3.58f, -8.0f, 8.0f, -8.0f)
                                reflectiveCurveToRelative(8.0f, 3.58f, 8.0f, 8.0f)
                                reflectiveCurveToRelative(-3.58f, 8.0f, -8.0f, 8.0f)
                                close()
                            }
                            // Hands the builder the recorded path nodes together with solidColor.
                            // b() then produces the image, which run returns and also stores for
                            // reuse.
                            androidx.compose.ui.graphics.vector.e_2.a(builder, pathBuilder.nodes, 0, solidColor)
                            builder.b().also {
                                RadioButtonCheckedIcon.cached = it
                            }
                        }
                    } else {
                        // The unchecked image repeats the radius-10 and radius-8 circles without
                        // the radius-5 centre circle. It is stored separately in
                        // MiscHelpersKt.radioButtonUncheckedCache, so the two images never
                        // overwrite each other.
                        icon = MiscHelpersKt.radioButtonUncheckedCache ?: run {
                            val builder = androidx.compose.ui.graphics.vector.e_2("Filled.RadioButtonUnchecked",
                                24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val defaultPath = H_2.a
                            val solidColor = c0_2(v_2.b)
                            val pathBuilder = VectorPathBuilder(1).apply {
                                moveTo(12.0f, 2.0f)
                                curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                                reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
                                reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
                                reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
                                close()
                                moveTo(12.0f, 20.0f)
                                curveToRelative(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f)
                                reflectiveCurveToRelative(3.58f, -8.0f, 8.0f, -8.0f)
                                reflectiveCurveToRelative(8.0f, 3.58f, 8.0f, 8.0f)
                                reflectiveCurveToRelative(-3.58f, 8.0f, -8.0f, 8.0f)
                                close()
                            }
                            androidx.compose.ui.graphics.vector.e_2.a(builder, pathBuilder.nodes, 0, solidColor)
                            builder.b().also {
                                MiscHelpersKt.radioButtonUncheckedCache = it
                            }
                        }
                    }
                    h1_2.b(icon,
                        null,
                        null,
                        0L, composer, 48, 12)
                }
            }
            // Builds a container whose content is ComposeLambda(0, list, state). This means first
            // must be a List and second a SearchScreenState. The colour argument comes from field
            // p of the Q_2 read through T_2.a.
            2 -> {
                val composer = p1 as l_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as p_2).B()) {
                    composer.T()
                } else {
                    val fillWidth = H0_2.c(modifierCompanion, 1.0f)
                    val impl = composer as p_2
                    // The modifier is full width, then padded with the horizontal value of the
                    // ContentPadding currently supplied through LocalContentPadding. Screens that
                    // provide a different padding shift this container accordingly.
                    SearchComponentsKt.Container(androidx.compose.foundation.layout.b_2.u(fillWidth,
                            (impl.k(ContentPaddingLocals.LocalContentPadding) as ContentPadding).horizontal, 0.0f, 2),
                        null,
                        androidx.compose.material3.e_2.u((impl.k(T_2.a) as Q_2).p, 0L, impl, 0, 14),
                        androidx.compose.material3.e_2.E(),
                        androidx.compose.runtime.internal.b_2.e(1173303135, ComposeLambda(0, first as List<*>, second as SearchScreenState), impl),
                        impl,
                        24576, 2)
                }
            }
            // Two selectable entries are driven by one V0_2 state. j() == 0 marks the first entry
            // and j() == 1 the second. Any other value, such as 2, leaves both unselected.
            3 -> {
                val composer = p1 as l_2
                val intValue = (p2 as Number).toInt()
                val f0 = first as f0_2
                if ((intValue and 3) == 2 && (composer as p_2).B()) {
                    composer.T()
                } else {
                    val defaultState = KoinGraphActivity.DEFAULT_STATE
                    val state = f0 as V0_2
                    val firstSelected = state.j() == 0
                    val impl = composer as p_2
                    impl.a0(445106194)
                    // The indices 0 and 1 given to the two ToggleStateLambda instances match the
                    // j() values tested for selection. Each instance is built only when N()
                    // returns the marker.
                    var selectFirst = impl.N()
                    if (selectFirst === empty) {
                        selectFirst = ToggleStateLambda(0, f0)
                        impl.l0(selectFirst)
                    }
                    impl.p(false)
                    i3.b(firstSelected, selectFirst as Function0<Unit>, null, false, ListPlaceholder.firstOptionContent, null, 0L, 0L, null, impl, 24624, 492)
                    val secondSelected = state.j() == 1
                    impl.a0(445112818)
                    var selectSecond = impl.N()
                    if (selectSecond === empty) {
                        selectSecond = ToggleStateLambda(1, f0)
                        impl.l0(selectSecond)
                    }
                    impl.p(false)
                    // The second entry's label is built from second as a KoinDebugGraph through
                    // ScreenContentLambda with argument 3. The first entry uses the fixed
                    // ListPlaceholder.firstOptionContent instead.
                    i3.b(secondSelected, selectSecond as Function0<Unit>, null, false,
                        androidx.compose.runtime.internal.b_2.e(-2002863062, ScreenContentLambda(second as KoinDebugGraph, 3), impl),
                        null, 0L, 0L, null, impl, 24624, 492)
                }
            }
            // Reads surfaceVariant from the WidgetColorProviders supplied through
            // androidx.glance.l_2.e and applies it in the modifier chain. The nested content is
            // ComposeLambda(4, ...), so first must be a List and second a Function2.
            4 -> {
                val composer = p1 as l_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as p_2).B()) {
                    composer.T()
                } else {
                    val localColors = androidx.glance.l_2.e
                    val surfaceVariant = ((composer as p_2).k(localColors) as WidgetColorProviders).surfaceVariant
                    androidx.glance.layout.d_2.c(androidx.glance.layout.d_2.j(androidx.glance.layout.d_2.g(x_2.c(androidx.glance.appwidget.d_2.a,
                            surfaceVariant)), 8, 0.0f, 2), 1, 1,
                        androidx.compose.runtime.internal.b_2.e(1326802140,
                            ComposeLambda(4, first as List<*>, second as Function2<*, *, *>), composer), composer, 3072, 0)
                }
            }
            // A NoteEditDeleteAction is built from the activity and the h0_2 note state. It is
            // used as onClick for e_2.q, whose content is NoteEditComposables.deleteButtonContent.
            5 -> {
                val composer = p1 as l_2
                val intValue = (p2 as Number).toInt()
                val activity = first as EetNoteEditActivity
                if ((intValue and 3) == 2 && (composer as p_2).B()) {
                    composer.T()
                } else {
                    val impl = composer as p_2
                    impl.a0(45495766)
                    val changed = impl.i(activity)
                    val noteState = second as h0_2
                    var onClick = impl.N()
                    // Rebuilt when i(activity) returns true or nothing is held yet. noteState is
                    // not part of this check, so only a change of activity forces a new instance.
                    if (changed || onClick === empty) {
                        onClick = NoteEditDeleteAction(activity, noteState)
                        impl.l0(onClick)
                    }
                    impl.p(false)
                    androidx.compose.material3.e_2.q(onClick as Function0<Unit>, null, false, null, null, null, null, null, null,
                        NoteEditComposables.deleteButtonContent, impl, 805306368, 510)
                }
            }
            // Two handlers are built for the same SearchHistoryChipsGroup, with index 0 and index
            // 1. Each sits under its own a0 key and is rebuilt whenever i(group) returns true.
            // Both are then passed to ActionCardsLayout together with the list in first.
            6 -> {
                val composer = p1 as l_2
                val intValue = (p2 as Number).toInt()
                val group = second as SearchHistoryChipsGroup
                if ((intValue and 3) == 2 && (composer as p_2).B()) {
                    composer.T()
                } else {
                    val list = first as List<*>
                    val impl = composer as p_2
                    impl.a0(458439095)
                    val changed = impl.i(group)
                    var firstHandler = impl.N()
                    if (changed || firstHandler === empty) {
                        firstHandler = SearchHistoryHandlerFunction(group, 0)
                        impl.l0(firstHandler)
                    }
                    impl.p(false)
                    impl.a0(458447387)
                    // The group is checked a second time because the second handler lives under a
                    // separate a0 key and makes its own rebuild decision.
                    val changedAgain = impl.i(group)
                    var secondHandler = impl.N()
                    if (changedAgain || secondHandler === empty) {
                        secondHandler = SearchHistoryHandlerFunction(group, 1)
                        impl.l0(secondHandler)
                    }
                    impl.p(false)
                    ActionCardsKt.ActionCardsLayout(list,
                        firstHandler as Function2<Any?, Any?, Unit>,
                        secondHandler as Function2<Any?, Any?, Unit>,
                        impl, 0)
                }
            }
            // Lays out an ActionCardGrid as a column of rows. second is the list of rows and each
            // row is a List<ActionCard>. grid.itemSpacing sets the gap both between rows and
            // between cards within a row.
            7 -> {
                val composer = p1 as l_2
                val intValue = (p2 as Number).toInt()
                val grid = first as ActionCardGrid
                if ((intValue and 3) == 2 && (composer as p_2).B()) {
                    composer.T()
                } else {
                    val fillWidth = H0_2.c(modifierCompanion, 1.0f)
                    val impl = composer as p_2
                    val modifier = androidx.compose.foundation.layout.b_2.u(fillWidth,
                        (impl.k(ContentPaddingLocals.LocalContentPadding) as ContentPadding).horizontal, 0.0f, 2)
                    val topArrangement = androidx.compose.foundation.layout.k.a
                    val columnArrangement = androidx.compose.foundation.layout.k.h(grid.itemSpacing)
                    val rows = second as List<*>
                    val columnPolicy = u_2.a(columnArrangement, androidx.compose.ui.e_2.m, impl, 0)
                    val columnHash = impl.P
                    val columnLocals = impl.m()
                    val columnModifier = androidx.compose.ui.a_2.c(impl, modifier)
                    val columnConstructor = g_2.b
                    // Column node: create or reuse it, then set policy, locals, key hash and modifier
                    impl.e0()
                    // When O is true, a new node is created from g_2.b. Otherwise o0() is called
                    // instead, and the setters below update the existing node.
                    if (impl.O) {
                        impl.l(columnConstructor)
                    } else {
                        impl.o0()
                    }
                    androidx.compose.runtime.c_2.x(impl, columnPolicy, g_2.g)
                    androidx.compose.runtime.c_2.x(impl, columnLocals, g_2.f)
                    val setColumnHash = g_2.j
                    // The key hash is written when O is true or when N() differs from the value
                    // read from P before e0(). Otherwise this write is skipped.
                    if (impl.O || impl.N() != columnHash) {
                        ComposerHelpers.updateCompositeKeyHash(columnHash, impl, columnHash, setColumnHash)
                    }
                    androidx.compose.runtime.c_2.x(impl, columnModifier, g_2.d)
                    impl.a0(-762006155)
                    // Each row repeats the column's node sequence, using B0_2 with e_2.j where the
                    // column uses u_2 with e_2.m. An empty rows list gives an empty column, and an
                    // empty row gives a row node with no cards.
                    for (row in rows) {
                        val rowFillWidth = H0_2.c(modifierCompanion, 1.0f)
                        val rowTopArrangement = androidx.compose.foundation.layout.k.a
                        val rowPolicy = B0_2.a(androidx.compose.foundation.layout.k.h(grid.itemSpacing),
                            androidx.compose.ui.e_2.j, impl, 0)
                        val rowHash = impl.P
                        val rowLocals = impl.m()
                        val rowModifier = androidx.compose.ui.a_2.c(impl, rowFillWidth)
                        val rowConstructor = g_2.b
                        // Row node for each list of cards
                        impl.e0()
                        if (impl.O) {
                            impl.l(rowConstructor)
                        } else {
                            impl.o0()
                        }
                        androidx.compose.runtime.c_2.x(impl, rowPolicy, g_2.g)
                        androidx.compose.runtime.c_2.x(impl, rowLocals, g_2.f)
                        val setRowHash = g_2.j
                        if (impl.O || impl.N() != rowHash) {
                            ComposerHelpers.updateCompositeKeyHash(rowHash, impl, rowHash, setRowHash)
                        }
                        androidx.compose.runtime.c_2.x(impl, rowModifier, g_2.d)
                        impl.a0(22793248)
                        val cards = row as List<ActionCard>
                        for (card in cards) {
                            if (!(1.0f > 0.0)) {
                                Preconditions.throwIllegalArgumentException("invalid weight; must be greater than zero")
                            }
                            // Every card gets weight 1.0 with fill true, so the cards in one row
                            // share its width equally. For example, a row of three cards gives
                            // each one third of the width left after the two itemSpacing gaps.
                            val element = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                            // indexOf returns the position of the first equal element. If a row
                            // holds two equal cards, both receive the index of the first one.
                            val index = cards.indexOf(card)
                            // cards.size > 1 passes false for a one-card row and true for any
                            // longer row.
                            MiscHelpersKt.ActionCardItem(card, element, cards.size > 1, index,
                                null, null, impl, 0, 48)
                        }
                        // p(false) closes the row's a0 group and p(true) closes the row node
                        // opened by e0(). The same pair after the loop closes the column, so each
                        // e0() here is matched by one p(true).
                        impl.p(false)
                        impl.p(true)
                    }
                    impl.p(false)
                    impl.p(true)
                }
            }
            // Shows one of two e_2.k calls, depending on the searchText of the SearchRequest held
            // in second.
            8 -> {
                val composer = p1 as l_2
                val intValue = (p2 as Number).toInt()
                val viewModel = first as SearchViewModel
                if ((intValue and 3) == 2 && (composer as p_2).B()) {
                    composer.T()
                } else {
                    val searchText = ((second as h0_2).value as SearchRequest).searchText
                    // A null or empty searchText takes the second branch. For example, "a" leads
                    // to ClearSearchAction(viewModel, 1), while "" leads to the action built from
                    // the context.
                    if (searchText != null && searchText.length > 0) {
                        val impl = composer as p_2
                        // Opens two nested a0 groups but closes only the inner one at the next
                        // p(false). The outer group opened here is closed after the call below,
                        // and the other branch does the same with its own keys.
                        impl.a0(1100483897)
                        impl.a0(589690270)
                        val changed = impl.i(viewModel)
                        var onClear = impl.N()
                        if (changed || onClear === empty) {
                            onClear = ClearSearchAction(viewModel, 1)
                            impl.l0(onClear)
                        }
                        impl.p(false)
                        androidx.compose.material3.e_2.k(onClear as Function0<Unit>, null, false, null, null,
                            SearchScreenComposables.clearButtonContent, impl, 196608, 30)
                        impl.p(false)
                    } else {
                        val impl = composer as p_2
                        impl.a0(1101054917)
                        // The context comes from LocalContext. The action built from it is
                        // replaced whenever i(context) returns true.
                        val context = impl.k(LocalContext) as Context
                        impl.a0(589710730)
                        val changed = impl.i(context)
                        var onClick = impl.N()
                        if (changed || onClick === empty) {
                            onClick = coil3.l_2(context, 18)
                            impl.l0(onClick)
                        }
                        impl.p(false)
                        androidx.compose.material3.e_2.k(onClick as Function0<Unit>, null, false, null, null,
                            SearchScreenComposables.emptyQueryButtonContent, impl, 196608, 30)
                        impl.p(false)
                    }
                }
            }
            // Nests ComposeLambda(10, ...), so first must be a Function1 and second an h0_2. The
            // colour comes from field G of the Q_2 read through T_2.a, the same lookup where case
            // 2 uses field p.
            9 -> {
                val composer = p1 as l_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as p_2).B()) {
                    composer.T()
                } else {
                    val fillWidth = H0_2.c(modifierCompanion, 1.0f)
                    val colorSchemeLocal = T_2.a
                    androidx.compose.material3.e_2.d(fillWidth, null,
                        androidx.compose.material3.e_2.u(((composer as p_2).k(colorSchemeLocal) as Q_2).G, 0L, composer, 0, 14), null, null,
                        androidx.compose.runtime.internal.b_2.e(-24941370,
                            ComposeLambda(10, first as Function1<*, *>, second as h0_2), composer), composer, 196614, 26)
                }
            }
            // Calls e_2.k with first as its action only when the String in second is non-empty. An
            // empty string emits nothing in this call, so the slot stays blank.
            10 -> {
                val composer = p1 as l_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as p_2).B()) {
                    composer.T()
                } else if ((second as String).length > 0) {
                    androidx.compose.material3.e_2.k(first as Function0<Unit>, null, false, null, null,
                        LocationComposables.trailingActionContent, composer, 196608, 30)
                }
            }
            // Shows AnimatedVisibilityContent(e0, 0) while progress.j() is below 1.0 and the
            // NewsWelcomeActivity variant once it reaches 1.0. For example, 0.5 shows the first
            // and 1.0 shows the second. The tests are complementary, so at most one is visible; a
            // NaN value fails both tests and shows neither.
            11 -> {
                val composer = p1 as l_2
                val intValue = (p2 as Number).toInt()
                val e0 = first as e0_2
                if ((intValue and 3) == 2 && (composer as p_2).B()) {
                    composer.T()
                } else {
                    val progress = e0 as T0
                    androidx.compose.animation.n_2.d(progress.j() < 1.0f, null, D.f(null, 3), D.g(null, 3), null,
                        androidx.compose.runtime.internal.b_2.e(-53823961, AnimatedVisibilityContent(e0, 0), composer),
                        composer, 200064, 18)
                    androidx.compose.animation.n_2.d(progress.j() >= 1.0f, null, D.f(null, 3), D.g(null, 3), null,
                        androidx.compose.runtime.internal.b_2.e(448480222,
                            AnimatedVisibilityContent(second as NewsWelcomeActivity, 1), composer), composer, 200064, 18)
                }
            }
            // With centerTitle set, the title text gets a full-width modifier and j_2(3) as its
            // alignment argument. Otherwise it gets neither. Both branches use
            // TitledScreens.titleStyle and second as the text.
            12 -> {
                val composer = p1 as l_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as p_2).B()) {
                    composer.T()
                } else if ((first as TopBarState).centerTitle) {
                    val impl = composer as p_2
                    impl.a0(1328915819)
                    val fillWidth = H0_2.c(modifierCompanion, 1.0f)
                    val fontFamily = TitledScreens.titleStyle
                    v3_2.b(second as String, fillWidth, 0L, 0L, null, null, fontFamily, 0L, null, j_2(3), 0L, 0, false, 0, 0, null,
                        null, impl, 1572912, 0, 130492)
                    impl.p(false)
                } else {
                    val impl = composer as p_2
                    impl.a0(1329188836)
                    v3_2.b(second as String, null, 0L, 0L, null, null, TitledScreens.titleStyle, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, impl, 1572864, 0, 131006)
                    impl.p(false)
                }
            }
            else -> {
                // Runs for 13 and for any other `$r` not listed above, including negative values,
                // so first must be a TopBarState here. showNavigationIcon is checked first: when
                // both flags are true, only the icon action is emitted.
                val composer = p1 as l_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as p_2).B()) {
                    composer.T()
                } else {
                    val state = first as TopBarState
                    if (state.showNavigationIcon) {
                        val impl = composer as p_2
                        impl.a0(1329373565)
                        // second must be a Function0 in this branch. It becomes the action for the
                        // navigation icon content.
                        androidx.compose.material3.e_2.k(second as Function0<Unit>, null, false, null, null,
                            TopBarComposables.navigationIconContent, impl, 196608, 30)
                        impl.p(false)
                    } else if (state.centerTitle) {
                        // Placeholder keeps the centered title balanced
                        val impl = composer as p_2
                        impl.a0(1329683534)
                        // The width comes from H0_2.r applied to the base modifier with 48. The
                        // spacer is emitted only when there is no navigation icon and the title is
                        // centred.
                        androidx.compose.foundation.layout.b_2.e(impl, H0_2.r(modifierCompanion, 48))
                        impl.p(false)
                    } else {
                        // With neither flag set, an a0 group with its own key is still opened and
                        // closed immediately, like the other two branches, but nothing is emitted.
                        val impl = composer as p_2
                        impl.a0(1329760414)
                        impl.p(false)
                    }
                }
            }
        }
    }
}
