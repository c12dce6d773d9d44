package app.ui.animation

import androidx.compose.animation.core.T_2
import androidx.compose.animation.core.spring

/**
 * Defaults to a spring spec; passing null explicitly leaves no spec.
 */
data class Auto(
    val animationSpec: T_2<Float>? = spring()
)
