/*
 * Holds the shared data for animating flow item placement: a fraction with a visibility threshold
 * of 0.01, the scope that launches its runs, and start and target offsets for each placeable.
 */
package com.ralvolia.core.ui.components.flow

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.ui.layout.Placeable
import app.lottie.cache.TaggedHolder
import kotlinx.coroutines.CoroutineScope

internal class LazyFlowLayoutAnimationState(
    val animation: TaggedHolder,
    val coroutineScope: CoroutineScope,
) {
    val fraction = Animatable(0f, Float.VectorConverter, 0.01f)
    var previousStates: LinkedHashMap<Placeable, AnimationValues>? = null

    var placementStates = LinkedHashMap<Placeable, AnimationValues>()

    /**
     * Reuses a placeable's values from previousStates when present; otherwise it stores them unset
     * so its first placement is not animated. Entries already in placementStates are never removed
     * here.
     */
    fun updatePlaceables(placeables: ArrayList<Placeable>) {
        for (placeable in placeables) {
            val animationValues2 = previousStates?.get(placeable) ?: AnimationValues().apply {
                startValue = UnsetOffset
                targetValue = UnsetOffset
            }

            placementStates[placeable] = animationValues2
        }
    }
}
