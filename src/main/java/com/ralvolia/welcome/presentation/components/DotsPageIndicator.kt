/*
 * Draws a row of count dots, painting the dot at selectedIndex with activeColor and every other
 * dot with inactiveColor. It also defines rememberShakeState, which keeps one ShakeState per call
 * site. Both functions take the composer and a changed bitmask explicitly. Each cached value is
 * recomputed only when its slot reads back as androidx.compose.runtime.k.a or an input check
 * returns true.
 */
package com.ralvolia.welcome.presentation.components

import android.view.View
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.H0_2
import androidx.compose.foundation.layout.k
import androidx.compose.foundation.layout.o_2
import androidx.compose.runtime.M_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.p_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.f0_2
import androidx.compose.ui.q_2
import androidx.compose.ui.t_2
import outline.ComposerOutlines

internal fun DotsPageIndicator(
    dotSize: Float,
    count: Int,
    selectedIndex: Int,
    changed: Int,
    activeColor: Long,
    inactiveColor: Long,
    composer: l_2,
    modifier: t_2
) {
    var size = dotSize
    val composerImpl = composer as p_2
    composerImpl.c0(852557015)
    // Each argument adds one of two bit values depending on its check: modifier adds 32 or 16,
    // count adds 256 or 128, and selectedIndex adds 2048 or 1024. The bits 0x6000 are always set,
    // and changed is OR-ed in as given.
    val dirty = (if (composerImpl.g(modifier)) 32 else 16) or changed or
        (if (composerImpl.e(count)) 256 else 128) or
        (if (composerImpl.e(selectedIndex)) 2048 else 1024) or 0x6000
    // The mask keeps bits 0x1, 0x10, 0x80, 0x400, 0x2000, 0x10000 and 0x80000, and 599184 equals
    // 0x92490, so this branch needs every kept bit except 0x1. For example, when all three checks
    // return false, 16, 128, 1024 and 0x2000 are set, and the match then rests on changed
    // supplying 0x10000 and 0x80000 without 0x1.
    if ((dirty and 0x92491) == 599184 && composerImpl.B()) {
        composerImpl.T()
    } else {
        composerImpl.V()
        // In this branch size keeps dotSize only when bit 0 of changed is set and z() returns
        // false; otherwise it becomes 8.
        if ((changed and 1) != 0 && !composerImpl.z()) {
            composerImpl.T()
        } else {
            size = 8f
        }
        composerImpl.q()
        val rowMeasurePolicy = B0_2.a(k.e, androidx.compose.ui.e_2.k, composerImpl, 54)
        val rowKeyHash = composerImpl.P
        val rowLocals = composerImpl.m()
        val materializedModifier = androidx.compose.ui.a_2.c(composerImpl, modifier)
        val nodeFactory = androidx.compose.ui.node.g_2.b
        composerImpl.e0()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.o0()
        }
        androidx.compose.runtime.c_2.x(composerImpl, rowMeasurePolicy, androidx.compose.ui.node.g_2.g)
        androidx.compose.runtime.c_2.x(composerImpl, rowLocals, androidx.compose.ui.node.g_2.f)
        val setKeyHash = androidx.compose.ui.node.g_2.j
        if (composerImpl.O || composerImpl.N() != rowKeyHash) {
            ComposerOutlines.setCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
        }
        androidx.compose.runtime.c_2.x(composerImpl, materializedModifier, androidx.compose.ui.node.g_2.d)
        composerImpl.a0(1229600376)
        // A count of zero or less draws no dots, and a selectedIndex outside 0 until count leaves
        // every dot in inactiveColor.
        for (index in 0..<count) {
            val color = if (selectedIndex == index) activeColor else inactiveColor
            o_2.a(
                H0_2.n(
                    androidx.compose.foundation.i_2.h(
                        androidx.compose.ui.draw.a_2.c(
                            androidx.compose.foundation.layout.b_2.u(q_2.a, size / 2, 0.0f, 2),
                            y.k.a
                        ),
                        color,
                        androidx.compose.ui.graphics.d_2.a
                    ),
                    size
                ),
                composerImpl,
                0
            )
        }
        composerImpl.p(false)
        composerImpl.p(true)
    }
    val scope = composerImpl.t()
    if (scope != null) {
        // The restart object receives size after the replacement above, so it carries 8 rather
        // than dotSize whenever that replacement ran.
        scope.d = DotsPageIndicatorRestart(size, modifier, activeColor, inactiveColor, count, selectedIndex, changed)
    }
}

/**
 * The animatable starts at 0 and, like the ShakeState wrapping it, is created only while its slot
 * is empty. The distance 20 is passed through density.A0 and kept until density or its changed
 * bits differ.
 */
fun rememberShakeState(trigger: Int, composer: l_2, changed: Int): ShakeState {
    val composerImpl = composer as p_2
    composerImpl.a0(487041224)
    val shakeDistanceDp = 20f
    val view = composerImpl.k(AndroidCompositionLocals_androidKt.f) as View
    val density = composerImpl.k(f0_2.h) as a0.c_2
    composerImpl.a0(2049516690)
    val distanceChanged =
        ((((changed and 0x70) xor 0x30) > 32 && composerImpl.d(shakeDistanceDp)) || (changed and 0x30) == 32) or
            composerImpl.g(density)
    var distanceSlot = composerImpl.N()
    val empty = androidx.compose.runtime.k.a
    if (distanceChanged || distanceSlot === empty) {
        distanceSlot = density.A0(shakeDistanceDp)
        composerImpl.l0(distanceSlot)
    }
    val shakeDistancePx = (distanceSlot as Number).toFloat()
    composerImpl.p(false)
    composerImpl.a0(2049519498)
    var animatableSlot = composerImpl.N()
    if (animatableSlot === empty) {
        animatableSlot = androidx.compose.animation.core.b_2.a(0.0f)
        composerImpl.l0(animatableSlot)
    }
    val animatable = animatableSlot as androidx.compose.animation.core.a_2
    var stateSlot = ComposerOutlines.nextGroupRememberedValue(composerImpl, false, 2049520914)
    if (stateSlot === empty) {
        stateSlot = ShakeState(animatable)
        composerImpl.l0(stateSlot)
    }
    val shakeState = stateSlot as ShakeState
    composerImpl.p(false)
    composerImpl.a0(2049523745)
    // The effect object is rebuilt when trigger, the animatable, the constant 200L, the true flag,
    // the view or the computed distance changes, and it is handed together with trigger to M_2.d.
    val effectChanged =
        ((((changed and 0xe) xor 6) > 4 && composerImpl.e(trigger)) || (changed and 6) == 4) or
            composerImpl.i(animatable) or
            ((((changed and 0x380) xor 0x180) > 256 && composerImpl.f(200L)) || (changed and 0x180) == 256) or
            (if ((((changed and 0x1c00) xor 0xc00) <= 2048 || !composerImpl.h(true)) && (changed and 0xc00) != 2048) false else true) or
            composerImpl.i(view) or
            composerImpl.d(shakeDistancePx)
    var effectSlot = composerImpl.N()
    if (effectChanged || effectSlot === empty) {
        val effect = `ShakeStateKt$rememberShakeState$1$1`(trigger, animatable, 200L, true, view, shakeDistancePx, null)
        composerImpl.l0(effect)
        effectSlot = effect
    }
    @Suppress("UNCHECKED_CAST")
    val shakeEffect = effectSlot as Function2<Any?, Any?, Any?>
    composerImpl.p(false)
    M_2.d(composerImpl, trigger, shakeEffect)
    composerImpl.p(false)
    return shakeState
}
