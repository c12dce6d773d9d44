/*
 * Computes where an item is drawn while the flow layout animates between placements. Each tracked
 * placeable keeps a start and a target offset; a shared fraction runs from 0 to 1, and the result
 * is the linear blend from start to the new target at that fraction. When a run ends, every
 * tracked start advances to its target.
 */
package com.ralvolia.core.ui.components.flow

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.layout.Placeable
import kotlinx.coroutines.launch

/**
 * Marks an item seen for the first time, with Int.MIN_VALUE in both halves, so its first position
 * is taken without animating.
 */
internal val UnsetOffset = (Int.MIN_VALUE.toLong() and 0xFFFFFFFFL) or (Int.MIN_VALUE.toLong() shl 32)

// Offsets are packed with x in the high 32 bits and y in the low 32 bits.
internal fun findPlaceablePosition(
    animationState: LazyFlowLayoutAnimationState?,
    placeable: Placeable,
    targetOffset: Long
): Long {
    if (animationState == null) return targetOffset
    val animationSpec = animationState.animation
    val animatable = animationState.fraction
    // Without an animation state, or for an untracked placeable, the item goes straight to its
    // target.
    val values = animationState.placementStates[placeable] ?: return targetOffset

    if (values.startValue == UnsetOffset) {
        values.startValue = targetOffset
        values.targetValue = targetOffset
        return targetOffset
    }

    if (targetOffset == values.startValue) {
        return targetOffset
    }

    // An idle fraction starts a new run from 0 and this call uses 0; during a run the current
    // value is used.
    val p = if (!animatable.isRunning) {
        animationState.coroutineScope.launch {
            animatable.snapTo(0.0f)
            animatable.animateTo(1.0f, animationSpec.value as FiniteAnimationSpec<Float>)

            animationState.placementStates.forEach {
                it.value.startValue = it.value.targetValue
            }
        }
        0.0f
    } else {
        animatable.value
    }

    // If the target moved mid-run, the start shifts to where the item now is, so it continues
    // instead of jumping; e.g. start x 0, old target x 100 and p 0.5 give a new start x of 50.
    if (values.targetValue != targetOffset && values.targetValue != values.startValue) {
        val startOffset = values.startValue
        val finalTargetOffset = values.targetValue

        val startX = (startOffset shr 32).toInt()
        val startY = (startOffset and 0xFFFFFFFFL).toInt()

        val targetX_interp = startX.toFloat() + (((finalTargetOffset shr 32).toInt() - startX) * p)
        val targetY_interp = startY.toFloat() + (((finalTargetOffset and 0xFFFFFFFFL).toInt() - startY) * p)

        values.startValue =
            ((targetY_interp.toInt().toLong() and 0xFFFFFFFFL) or (targetX_interp.toInt().toLong() shl 32))
    }

    values.targetValue = targetOffset
    val finalTargetOffset = values.startValue

    val startX = (finalTargetOffset shr 32).toInt()
    val startY = (finalTargetOffset and 0xFFFFFFFFL).toInt()
    val finalP = p.toFloat()

    val interpolatedX = startX.toFloat() + (((targetOffset shr 32).toInt() - startX) * finalP)
    val interpolatedY = startY.toFloat() + (((targetOffset and 0xFFFFFFFFL).toInt() - startY) * finalP)

    // Float results are truncated toward zero by toInt before repacking.
    val interpolatedOffset = (interpolatedX.toInt().toLong() shl 32) or (interpolatedY.toInt().toLong() and 0xFFFFFFFFL)

    return interpolatedOffset
}
