package com.ralvolia.welcome.presentation.components

import android.content.Context
import androidx.compose.animation.core.T_2
import androidx.compose.foundation.layout.H0_2
import androidx.compose.foundation.layout.o_2
import androidx.compose.runtime.M_2
import androidx.compose.runtime.T0
import androidx.compose.runtime.e0_2
import androidx.compose.runtime.k
import androidx.compose.runtime.l_2
import androidx.compose.runtime.o0_2
import androidx.compose.runtime.p_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.f0_2
import androidx.compose.ui.q_2
import androidx.compose.ui.t_2
import androidx.lifecycle.LifecycleOwner
import com.ralvolia.feature.weather.ui.components.WeatherAnimationLambda
import outline.ComposerOutlines

/**
 * Displays an image that responds to device tilt with parallax.
 * Uses the gravity sensor when available, else the accelerometer.
 */
fun ParallaxImage(
    painter: androidx.compose.ui.graphics.painter.c_2,
    modifier: t_2,
    maxOffsetDp: Float,
    sensitivity: Float,
    alpha: Float,
    visible: Boolean,
    composer: l_2,
    changed: Int
) {
    val composerImpl = composer as p_2
    composerImpl.c0(602926154)
    // Only painter is compared here. The constant fills the flag bits for the remaining
    // parameters.
    val dirty = changed or (if (composerImpl.i(painter)) 4 else 2) or 0x1b6db0
    var currentModifier: t_2
    var offsetDp = maxOffsetDp
    var currentSensitivity = sensitivity
    var currentAlpha = alpha
    var currentVisible = visible
    // Skips when nothing changed since the last composition
    if ((0x92493 and dirty) == 599186 && composerImpl.B()) {
        composerImpl.T()
        currentModifier = modifier
    } else {
        // The offset used by both the sensor clamp and the layer block is 35 in this branch.
        offsetDp = 35f
        composerImpl.a0(-737429355)
        val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
        // maxOffsetPx is derived from the density local, so a density change alters the effect
        // keys and re-registers the listener.
        val maxOffsetPx = (composerImpl.k(f0_2.h) as a0.c_2).A0(offsetDp)
        val lifecycleOwner = composerImpl.k(androidx.lifecycle.compose.h_2.a) as LifecycleOwner
        composerImpl.a0(-1256252200)
        var parallaxXSlot = composerImpl.N()
        val empty = k.a
        // Both tilt states are created only when their slot is empty, so tilt values persist
        // across recompositions.
        if (parallaxXSlot === empty) {
            parallaxXSlot = o0_2(0.0f)
            composerImpl.l0(parallaxXSlot)
        }
        val parallaxX = parallaxXSlot as e0_2
        var parallaxYSlot = ComposerOutlines.nextGroupRememberedValue(composerImpl, false, -1256250376)
        if (parallaxYSlot === empty) {
            parallaxYSlot = o0_2(0.0f)
            composerImpl.l0(parallaxYSlot)
        }
        val parallaxY = parallaxYSlot as e0_2
        composerImpl.p(false)
        val effectKeys = arrayOf<Any?>(maxOffsetPx, 8.0f, lifecycleOwner, true)
        composerImpl.a0(-1256243059)
        // The effect object is rebuilt when context, maxOffsetPx or lifecycleOwner change, so it
        // never keeps an old owner or context.
        val effectChanged =
            composerImpl.i(context) or composerImpl.d(maxOffsetPx) or composerImpl.i(lifecycleOwner)
        var effectSlot = composerImpl.N()
        if (effectChanged || effectSlot === empty) {
            effectSlot = GravitySensorEffect(context, lifecycleOwner, parallaxX, parallaxY, 8.0f, maxOffsetPx)
            composerImpl.l0(effectSlot)
        }
        val sensorEffect = effectSlot as GravitySensorEffect
        composerImpl.p(false)
        M_2.c(effectKeys, sensorEffect, composerImpl)

        composerImpl.a0(-1256123256)
        var specSlot = composerImpl.N()
        // Created once and used by both axes, so x and y always animate with the same spec.
        if (specSlot === empty) {
            specSlot = androidx.compose.animation.core.b_2.n(1.0f, 200.0f, null, 4)
            composerImpl.l0(specSlot)
        }
        val animationSpec = specSlot as T_2
        composerImpl.p(false)
        // The raw sensor states feed the animations. Sudden sensor jumps are applied through
        // animationSpec rather than directly.
        val animatedParallax = TiltOffset(
            androidx.compose.animation.core.c_2.b(
                (parallaxX as T0).j(), animationSpec, "parallaxX", null, composerImpl, 3072, 20
            ),
            androidx.compose.animation.core.c_2.b(
                (parallaxY as T0).j(), animationSpec, "parallaxY", null, composerImpl, 3072, 20
            )
        )
        composerImpl.p(false)

        val fillMaxSize = H0_2.c
        val boxModifier = androidx.compose.ui.draw.a_2.d(fillMaxSize)
        val boxMeasurePolicy = o_2.d(androidx.compose.ui.e_2.a, false)
        val boxKeyHash = composerImpl.P
        val boxLocals = composerImpl.m()
        val materializedModifier = androidx.compose.ui.a_2.c(composerImpl, boxModifier)
        val nodeFactory = androidx.compose.ui.node.g_2.b
        composerImpl.e0()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.o0()
        }
        androidx.compose.runtime.c_2.x(composerImpl, boxMeasurePolicy, androidx.compose.ui.node.g_2.g)
        androidx.compose.runtime.c_2.x(composerImpl, boxLocals, androidx.compose.ui.node.g_2.f)
        val setKeyHash = androidx.compose.ui.node.g_2.j
        if (composerImpl.O || composerImpl.N() != boxKeyHash) {
            ComposerOutlines.setCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
        }
        androidx.compose.runtime.c_2.x(composerImpl, materializedModifier, androidx.compose.ui.node.g_2.d)

        composerImpl.a0(-1503232949)
        // The layer block is rebuilt only when animatedParallax compares unequal, which TiltOffset
        // decides by its x and y.
        val offsetChanged = composerImpl.g(animatedParallax)
        var layerSlot = composerImpl.N()
        if (offsetChanged || layerSlot === empty) {
            layerSlot = WeatherAnimationLambda(offsetDp, animatedParallax)
            composerImpl.l0(layerSlot)
        }
        val layerBlock = layerSlot as WeatherAnimationLambda
        composerImpl.p(false)
        androidx.compose.foundation.i_2.d(
            painter,
            null,
            androidx.compose.ui.graphics.d_2.p(fillMaxSize, layerBlock),
            null,
            androidx.compose.ui.layout.o_2.b,
            0.0f,
            null,
            composerImpl,
            (dirty and 0xe) or 0x6030,
            104
        )
        composerImpl.p(true)
        currentModifier = q_2.a
        currentAlpha = 1.0f
        currentVisible = true
        currentSensitivity = 8.0f
    }
    val scope = composerImpl.t()
    if (scope != null) {
        // The restart receives the values used in this pass, not necessarily the ones passed in.
        scope.d = ParallaxImageRestart(
            painter, currentModifier, offsetDp, currentSensitivity, currentAlpha, currentVisible, changed
        )
    }
}
