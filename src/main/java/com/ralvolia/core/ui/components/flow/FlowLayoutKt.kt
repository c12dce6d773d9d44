/*
 * Sets up a horizontal flow layout and hands measuring to SubcomposeLayout. The content lambda
 * fills an item scope, and both spacings are converted to pixels. An animation state is created
 * only when an animation spec is given. All of these feed one measure policy, which is remembered
 * against every input, so changing any of them rebuilds it. The items holder itself is remembered
 * once and follows content changes through its derived state.
 */
package com.ralvolia.core.ui.components.flow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalDensity

@Composable
fun flowLayout(
    itemInlineAlignment: m2.d_2,
    modifier: Modifier,
    horizontalArrangement: Arrangement.Horizontal,
    verticalArrangement: Arrangement.Vertical,
    maxLines: Int,
    maxItems: Int,
    animationSpec: m2.b_2?,
    content: FlowLayoutItemScope.() -> Unit
) {
    val flowLayoutDirection = HorizontalFlowLayoutDirection

    // The item scope is rebuilt from the current content whenever it changes
    val currentContent = rememberUpdatedState(content)
    // Content runs into a fresh item scope inside the derived state, so later content updates
    // re-run it.
    val items = remember {
        FlowLayoutItems(derivedStateOf {
            val itemScope = FlowLayoutItemScope()
            currentContent.value.invoke(itemScope)
            itemScope
        })
    }

    val density = LocalDensity.current
    // Spacing is rounded to whole pixels once here, because the measure policy works only in
    // integer pixels.
    val mainAxisSpacing = with(density) { horizontalArrangement.spacing.roundToPx() }
    val crossAxisSpacing = with(density) { verticalArrangement.spacing.roundToPx() }

    // Animation is off when no spec is given; a new state is made only when the spec changes, and
    // it shares this composition's coroutine scope.
    val animationState = if (animationSpec == null) {
        null
    } else {
        val scope = rememberCoroutineScope()
        remember(animationSpec) { LazyFlowLayoutAnimationState(animationSpec, scope) }
    }

    val measurePolicy = remember(
        maxItems,
        flowLayoutDirection,
        animationState,
        items,
        mainAxisSpacing,
        crossAxisSpacing,
        maxLines,
        itemInlineAlignment,
        horizontalArrangement,
        verticalArrangement
    ) {
        // Arguments bind by position, so the fields named maxMainAxisSize, horizontalSpacing,
        // maxLines and maxItems receive mainAxisSpacing, maxItems, crossAxisSpacing and maxLines
        // respectively.
        FlowMeasureLambda(
            animationState,
            items,
            mainAxisSpacing,
            itemInlineAlignment,
            horizontalArrangement,
            verticalArrangement,
            maxItems,
            crossAxisSpacing,
            maxLines
        )
    }

    SubcomposeLayout(modifier, measurePolicy)
}
