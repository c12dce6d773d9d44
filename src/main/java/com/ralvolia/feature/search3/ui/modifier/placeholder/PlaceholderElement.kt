/*
 * Describes the placeholder to Compose as a ModifierNodeElement. create builds a PlaceholderNode
 * from the five stored values; on later compositions, Compose uses equals and hashCode to decide
 * whether update must copy a new element's values onto the existing node. update is the only place
 * that starts animations, and it does so only when visible flips.
 */
package com.ralvolia.feature.search3.ui.modifier.placeholder

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.graphics.a0_2
import androidx.compose.ui.graphics.v_2
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo
import kotlinx.coroutines.launch
import outline.Outlines

internal class PlaceholderElement(visible: Boolean, color: Long, shape: a0_2, placeholderFadeAnimationSpec: FiniteAnimationSpec<Float>, contentFadeAnimationSpec: FiniteAnimationSpec<Float>) : ModifierNodeElement<PlaceholderNode>() {
    private val visible: Boolean = visible
    private val color: Long = color
    private val shape: a0_2 = shape
    private val placeholderFadeAnimationSpec: FiniteAnimationSpec<Float> = placeholderFadeAnimationSpec
    private val contentFadeAnimationSpec: FiniteAnimationSpec<Float> = contentFadeAnimationSpec

    override fun create(): PlaceholderNode {
        return PlaceholderNode(visible, v_2(color), shape, placeholderFadeAnimationSpec, contentFadeAnimationSpec)
    }

    /**
     * Each field is written only when it differs from the node's current value, so an element with
     * unchanged values leaves the node untouched.
     */
    override fun update(node: PlaceholderNode) {
        if (visible != node.visible) {
            // visible is stored on the node before the coroutines launch, because
            // runAlphaAnimations and the content fade target both read node.visible. Turning it on
            // fades the content to 0 and turning it off fades it to 1, and the two animations run
            // concurrently in the node's scope.
            node.visible = visible
            node.visibilityState.targetState = visible
            val coroutineScope = node.coroutineScope
            coroutineScope.launch { node.runAlphaAnimations() }
            coroutineScope.launch {
                node.contentFadeAnimatable.animateTo(if (node.visible) 0.0f else 1.0f, node.contentFadeAnimationSpec)
            }
            node.coroutineScope
        }
        if (node.color != color) {
            node.color = color
        }
        if (node.shape != shape) {
            node.shape = shape
        }
        if (node.placeholderFadeAnimationSpec != placeholderFadeAnimationSpec) {
            node.placeholderFadeAnimationSpec = placeholderFadeAnimationSpec
        }
        if (node.contentFadeAnimationSpec != contentFadeAnimationSpec) {
            node.contentFadeAnimationSpec = contentFadeAnimationSpec
        }
    }

    /**
     * highlight is reported as null here, matching the fixed text in toString.
     */
    override fun InspectorInfo.inspectableProperties() {
        name = "placeholder"
        value = visible
        properties["visible"] = visible
        properties["color"] = v_2(color)
        properties["highlight"] = null
        properties["shape"] = shape
    }

    /**
     * Combines the same five fields that equals compares, in the same order, so equal elements
     * produce equal hashes.
     */
    override fun hashCode(): Int {
        return ((Outlines.mixHash(visible.hashCode() * 31, 31, color) + shape.hashCode()) * 961 + placeholderFadeAnimationSpec.hashCode()) * 31 + contentFadeAnimationSpec.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is PlaceholderElement) {
            false
        } else if (visible != other.visible) {
            false
        } else if (color != other.color) {
            false
        } else if (shape != other.shape) {
            false
        } else if (placeholderFadeAnimationSpec != other.placeholderFadeAnimationSpec) {
            false
        } else {
            contentFadeAnimationSpec == other.contentFadeAnimationSpec
        }
    }

    override fun toString(): String {
        val colorText = v_2.h(color)
        return "PlaceholderElement(visible=" + visible + ", color=" + colorText + ", shape=" + shape + ", highlight=null, placeholderFadeAnimationSpec=" + placeholderFadeAnimationSpec + ", contentFadeAnimationSpec=" + contentFadeAnimationSpec + ")"
    }
}
