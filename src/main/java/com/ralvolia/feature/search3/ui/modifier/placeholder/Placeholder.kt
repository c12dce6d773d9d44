/*
 * Builds the placeholder modifier: placeholder resolves a color and a shape, from its arguments or
 * from the theme, and appends a PlaceholderElement that carries them with two fade animation
 * specs.
 */
package com.ralvolia.feature.search3.ui.modifier.placeholder

import androidx.compose.material3.D2_2
import androidx.compose.material3.F2_2
import androidx.compose.material3.Q_2
import androidx.compose.material3.T_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.a0_2
import androidx.compose.ui.graphics.v_2

fun Modifier.placeholder(visible: Boolean, shape: a0_2?, composer: Composer, defaults: Int): Modifier {
    var color = v_2.m
    // When defaults has the 4 bit set, the shape argument is ignored and the shape read from
    // F2_2.a below is used instead.
    var resolvedShape = if (defaults and 4 != 0) null else shape
    // Both specs are built from identical arguments.
    val placeholderFadeAnimationSpec = androidx.compose.animation.core.b_2.n(0.0f, 0.0f, null, 7)
    val contentFadeAnimationSpec = androidx.compose.animation.core.b_2.n(0.0f, 0.0f, null, 7)

    // An unset color or shape falls back to the theme.
    if (color == 16L) {
        color = placeholderColor(composer)
    }
    if (resolvedShape == null) {
        resolvedShape = (composer.consume(F2_2.a) as D2_2).b
    }
    return then(PlaceholderElement(visible, color, resolvedShape, placeholderFadeAnimationSpec, contentFadeAnimationSpec))
}

/**
 * Reads theme values through the composer, so it can only be called during composition.
 */
fun placeholderColor(it: Composer): Long {
    val surface = (it.consume(T_2.a) as Q_2).p
    return androidx.compose.ui.graphics.d_2.m(v_2.b(0.1f, T_2.c(surface, it)), surface)
}
