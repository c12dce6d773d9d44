/*
 * Draws a solid placeholder over a composable's content and cross-fades between the two. When the
 * node is attached, it starts two coroutines that animate the placeholder and content alpha toward
 * targets chosen by visible. Each coroutine writes its current value into a field and requests a
 * redraw. draw() reads those fields and skips each part below 0.01 alpha, draws it directly at
 * 0.99 or above, and composites it through an alpha layer in between. Shapes other than a
 * rectangle reuse a cached outline while size and layout direction match the previous draw.
 */
package com.ralvolia.feature.search3.ui.modifier.placeholder

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.unit.LayoutDirection
import kotlinx.coroutines.launch

/**
 * Constructor values are copied into mutable fields so the node can be updated in place rather
 * than recreated.
 */
internal class PlaceholderNode(
    visible: Boolean,
    color: Color,
    shape: Shape,
    placeholderFadeAnimationSpec: AnimationSpec<Float>,
    contentFadeAnimationSpec: AnimationSpec<Float>,
) : Modifier.Node(), DrawModifierNode {
    /**
     * Starts as Unspecified, so the first draw cannot match it and builds an outline from scratch.
     */
    var lastSize: Size = Size.Unspecified
    var layoutDirection: LayoutDirection? = null
    var cachedOutline: Outline? = null

    internal var visible = visible
    internal var color = color
    internal var shape = shape
    internal var placeholderFadeAnimationSpec = placeholderFadeAnimationSpec
    internal var contentFadeAnimationSpec = contentFadeAnimationSpec

    internal val visibilityState = MutableTransitionState(visible).also { it.targetState = visible }
    /**
     * One Paint is shared by both layers, and its alpha is set just before each saveLayer call.
     */
    private val paint = Paint()

    // While the placeholder is visible the content is hidden, and the other way round
    internal var contentAlpha = if (visible) 0F else 1F
    /**
     * Read by draw() and written only by the fade coroutine.
     */
    private var placeholderAlpha = if (visible) 1F else 0F
    internal val contentAlphaAnimatable = Animatable(contentAlpha)
    private val placeholderAlphaAnimatable = Animatable(placeholderAlpha)
    internal val highlightAlphaAnimatable = Animatable(0F)

    /**
     * Animatables start at the values visible implies, so the fades finish at once unless the
     * targets differ.
     */
    override fun onAttach() {
        runAlphaAnimations()
    }

    /**
     * The two fades run as separate coroutines in the node's scope, so their specs and durations
     * are independent.
     */
    private fun runAlphaAnimations() {
        coroutineScope.launch {
            placeholderAlphaAnimatable.animateTo(
                targetValue = if (visible) 1f else 0f,
                animationSpec = placeholderFadeAnimationSpec,
            ) {
                placeholderAlpha = value
                // The alpha fields are plain vars, not snapshot state, so without this call draw
                // would not run again for each animation frame.
                invalidateDraw()
            }
        }

        coroutineScope.launch {
            contentAlphaAnimatable.animateTo(
                targetValue = if (visible) 0f else 1f,
                animationSpec = contentFadeAnimationSpec,
            ) {
                contentAlpha = value
                invalidateDraw()
            }
        }
    }

    override fun ContentDrawScope.draw() {
        // Wrapped in a lambda so it can be called from inside the drawIntoCanvas block.
        val drawContent: () -> Unit = { this@draw.drawContent() }

        val contentAlpha = this@PlaceholderNode.contentAlpha
        // With alpha 0.5, the content draws into a layer with paint alpha 0.5 and is blended at
        // half opacity on restore. Below 0.01 nothing is drawn at all.
        if (contentAlpha in 0.01f..0.99f) {
            paint.alpha = contentAlpha

            drawIntoCanvas { canvas ->
                canvas.saveLayer(Rect(Offset.Zero, size), paint)
                drawContent.invoke()
                canvas.restore()
            }
        } else if (contentAlpha >= 0.99f) {
            // Near full opacity, drawing skips the offscreen layer.
            drawContent.invoke()
        }

        val placeholderAlpha = this@PlaceholderNode.placeholderAlpha
        if (placeholderAlpha in 0.01f..0.99f) {
            paint.alpha = placeholderAlpha

            drawIntoCanvas { canvas ->
                canvas.saveLayer(Rect(Offset.Zero, size), paint)
                val lastSize = lastSize
                val lastLayoutDirection = this@PlaceholderNode.layoutDirection
                var outline: Outline? = null
                // A rectangle needs no outline, so outline stays null and the cache is cleared
                // below.
                if (shape == RectangleShape) {
                    drawRect(color = color, alpha = 1f)
                } else {
                    // Shape cache: reuse the outline while size and layout direction are unchanged
                    if (size == lastSize && layoutDirection == lastLayoutDirection) {
                        outline = cachedOutline
                    }
                    if (outline == null) {
                        // Built only when nothing reusable was cached for this size and direction.
                        outline = shape.createOutline(size, layoutDirection, this)
                    }
                    drawOutline(outline, color)
                }
                // Stored even when null, so a later switch away from a rectangle builds a fresh
                // outline.
                cachedOutline = outline
                canvas.restore()
            }
        } else if (placeholderAlpha >= 0.99f) {
            // Same fill logic as the layered branch, drawn without an alpha layer.
            val lastSize = lastSize
            val lastLayoutDirection = this@PlaceholderNode.layoutDirection
            var outline: Outline? = null
            if (shape == RectangleShape) {
                drawRect(color = color, alpha = 1f)
            } else {
                // Shape cache: reuse the outline while size and layout direction are unchanged
                if (size == lastSize && layoutDirection == lastLayoutDirection) {
                    outline = cachedOutline
                }
                if (outline == null) {
                    outline = shape.createOutline(size, layoutDirection, this)
                }
                drawOutline(outline, color)
            }
            cachedOutline = outline
        }

        // Recorded on every draw, even when neither part was drawn, so the next frame compares
        // against this one.
        this@PlaceholderNode.lastSize = size
        this@PlaceholderNode.layoutDirection = layoutDirection
    }
}
