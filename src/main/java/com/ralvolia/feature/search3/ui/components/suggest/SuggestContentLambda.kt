/*
 * Implements one three-argument composable callback whose body is chosen by kind; first and second
 * hold the values that body captured, and mode is passed through to each body. Kind 1 emits a
 * layout node holding a weighted pager and, for mode 2, pager navigation. Kind 2 runs a captured
 * content lambda for a FeedItem and then calls e_2.j. Kind 0 remembers a click lambda for e_2.k,
 * and any other kind forwards an AdPlacement to a five-argument function. Every body returns Unit,
 * and only kind 1 uses p1.
 */
package com.ralvolia.feature.search3.ui.components.suggest

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.H0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.r0
import androidx.compose.material3.Q_2
import androidx.compose.material3.T_2
import androidx.compose.material3.e_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.ralvolia.feature.search3.ui.screen.SearchScreenComposables
import com.ralvolia.feature.search3.ui.screen.SearchScreenContent
import feed.FeedItem
import io.fentevan.ui.components.article.AdPlacement
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function5
import kotlin.ranges.coerceAtMost
import kotlinx.coroutines.CoroutineScope
import outline.Outlines
import preconditions.Preconditions
import suggestion.SuggestionItem

/**
 * Composable body shared by several suggest and search screen lambdas; [kind] selects which body runs.
 */
class SuggestContentLambda private constructor(
    val kind: Int,
    val mode: Int,
    val first: Any?,
    val second: Any?
) : Function3<Any?, Any?, Any?, Any> {

    /**
     * Selects kind 1, so invoke casts first back to the pager state and second to the
     * CoroutineScope.
     */
    constructor(mode: Int, pagerState: androidx.compose.foundation.pager.b_2, scope: CoroutineScope) :
        this(1, mode, pagerState, scope)

    constructor(content: androidx.compose.runtime.internal.a_2, mode: Int, item: FeedItem) :
        this(2, mode, content, item)

    /**
     * The caller picks kind, and function and argument become first and second; they must have the
     * types that kind's branch casts them to, or invoke throws ClassCastException.
     */
    constructor(function: Function<*>, argument: Any?, mode: Int, kind: Int) :
        this(kind, mode, function, argument)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any = when (kind) {
        0 -> {
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            val constraints = second as SuggestionItem
            val pagerState = first as Function2<Any?, Any?, Any?>
            // The body runs unless the changed flags equal 16 under mask 17 while the composer is
            // skipping; in that case skipToGroupEnd keeps the previous output. The other branches
            // follow the same test.
            if (changed and 17 != 16 || !composer.skipping) {
                composer.startReplaceableGroup(1783985148)
                // The click lambda is rebuilt only when the function, the SuggestionItem or mode
                // changed, or when the slot still holds Composer.Empty on first composition;
                // otherwise e_2.k receives the same remembered instance.
                val invalid = composer.changed(pagerState) or composer.changedInstance(constraints) or composer.changed(mode)
                var value = composer.rememberedValue()
                if (invalid || value == Composer.Empty) {
                    value = SuggestActionLambda(pagerState, constraints, mode, 4)
                    composer.updateRememberedValue(value)
                }
                val onClick = value as Function0<*>
                composer.endReplaceableGroup()
                e_2.k(onClick, null, false, null, null, SuggestComposables.actionContent, composer, 196608, 30)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        1 -> {
            val receiver = p1 as r0
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            // Adds the receiver's state to changed when the caller left those bits unset. With
            // changed = 16 and an unchanged receiver, 16 or 2 = 18 and 18 and 19 = 18, so a
            // skipping composer skips; a changed receiver gives 20, and 20 and 19 = 16, so the
            // body runs.
            if ((if (changed and 6 == 0) changed or (if (composer.changed(receiver)) 4 else 2) else changed) and 19 == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Landscape (mode 2) keeps the content clear of the display cutout.
                val modifier = androidx.compose.foundation.layout.b_2.r(
                    H0_2.c.then(if (mode == 2) Modifier.displayCutoutPadding() else Modifier),
                    receiver
                )
                val pagerState = first as androidx.compose.foundation.pager.b_2
                val scope = second as CoroutineScope
                val measurePolicy = B0_2.a(androidx.compose.foundation.layout.k.a, androidx.compose.ui.e_2.j, composer, 0)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materializedModifier = androidx.compose.ui.a_2.c(composer, modifier)
                val constructorLambda = androidx.compose.ui.node.g_2.b
                // The node is started before its values are applied and before the pager and
                // navigation are emitted as its children, and endNode closes it; createNode runs
                // only on insertion, and otherwise useNode reuses the existing node.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructorLambda)
                } else {
                    composer.useNode()
                }
                androidx.compose.runtime.c_2.x(composer, measurePolicy, androidx.compose.ui.node.g_2.g)
                androidx.compose.runtime.c_2.x(composer, localMap, androidx.compose.ui.node.g_2.f)
                val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
                // The key hash is applied only on insertion or when the remembered value differs
                // from the current compoundKeyHash.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    Outlines.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.c_2.x(composer, materializedModifier, androidx.compose.ui.node.g_2.d)
                if (!(1.0f > 0.0)) {
                    Preconditions.illegalArgument("invalid weight; must be greater than zero")
                }
                // Weight 1 with fill set to true lets the pager take the space left in the parent
                // layout; coerceAtMost leaves 1.0 unchanged.
                val pagerModifier = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true).then(H0_2.b)
                val pageContent = SearchScreenComposables.pageContent
                androidx.compose.foundation.pager.d_2.a(
                    pagerState, pagerModifier, null, androidx.compose.foundation.pager.h_2.a,
                    0, 0.0f, null, null, false, false, null, null, null, null, pageContent, composer,
                    100666368, 24576, 16116
                )
                // The optional navigation sits in its own replaceable group, so the group
                // structure stays the same whether or not mode emits it.
                composer.startReplaceableGroup(-1120365159)
                if (mode == 2) {
                    SearchScreenContent.pagerNavigation(pagerState, scope, composer, 0)
                }
                composer.endReplaceableGroup()
                composer.endNode()
            }
            Unit
        }
        2 -> {
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            // The value passed to e_2.j is read through consume from the composition local T_2.a,
            // so a change to that local recomposes this body.
            if (changed and 17 != 16 || !composer.skipping) {
                (first as androidx.compose.runtime.internal.a_2).invoke(mode, second as FeedItem, composer, 64)
                val colorScheme = T_2.a
                e_2.j(1, 48, 1, (composer.consume(colorScheme) as Q_2).B, composer, null)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        else -> {
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            // Both AdPlacement fields are read from second and passed to first, together with
            // mode, the composer and 0.
            if (changed and 17 != 16 || !composer.skipping) {
                (first as Function5<Any?, Any?, Any?, Any?, Any?, Any?>).invoke((second as AdPlacement).adUnitId, (second as AdPlacement).screenName, mode, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }

}
