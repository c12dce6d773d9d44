/*
 * Wraps an optional float animation spec that defaults to spring(); null is allowed.
 */
package app.ui.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.spring

data class Auto(
    val animationSpec: FiniteAnimationSpec<Float>? = spring()
)
