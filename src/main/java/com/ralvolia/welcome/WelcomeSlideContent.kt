package com.ralvolia.welcome

import android.content.Context
import androidx.compose.foundation.layout.H0_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.s_2
import androidx.compose.material3.Q_2
import androidx.compose.material3.S3_2
import androidx.compose.material3.T_2
import androidx.compose.material3.U3_2
import androidx.compose.material3.c2_2
import androidx.compose.material3.v3_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.p_2
import androidx.compose.ui.graphics.V_2
import androidx.compose.ui.graphics.v_2
import outline.ComposerOutlines

/**
 * Body of one welcome slide: a gradient-filled box centred on a column holding the image, then a
 * text column with the label and a progress bar. It has the (composer, changed) shape, so it can
 * be passed wherever a composable lambda is expected.
 */
internal class WelcomeSlideContent(
    private val context: Context,
    private val imageRes: Int,
    private val textRes: Int,
    private val progress: Float
) : Function2<l_2, Int, Unit> {
    override fun invoke(composer: l_2, changed: Int) {
        val composerImpl = composer as p_2
        // Skips when the caller reports nothing changed
        if ((changed and 3) == 2 && composerImpl.B()) {
            composerImpl.T()
            return
        }
        val fillMaxSize = H0_2.c
        val colorSchemeLocal = T_2.a
        // All three stops read the same colour-scheme entry E and differ only by the factor 0.4,
        // 0.8 or 0.9. The gradient therefore follows theme changes without any hard-coded colour.
        val gradientColors = listOf(
            v_2(v_2.b(0.4f, (composerImpl.k(colorSchemeLocal) as Q_2).E)),
            v_2(v_2.b(0.8f, (composerImpl.k(colorSchemeLocal) as Q_2).E)),
            v_2(v_2.b(0.9f, (composerImpl.k(colorSchemeLocal) as Q_2).E))
        )
        val background = androidx.compose.foundation.i_2.g(fillMaxSize, V_2(gradientColors), null, 6)
        val center = androidx.compose.ui.e_2.e
        val boxMeasurePolicy = androidx.compose.foundation.layout.o_2.d(center, false)
        val boxKeyHash = composerImpl.P
        val boxLocals = composerImpl.m()
        // The modifier is materialised before the node is opened. The setters below then apply it
        // last, after measure policy, locals and key hash.
        val boxModifier = androidx.compose.ui.a_2.c(composer, background)
        val nodeFactory = androidx.compose.ui.node.g_2.b
        // The box, column and text column each repeat this sequence: open the node, set measure
        // policy, locals, key hash, then modifier. Keep the three copies in the same order.
        composerImpl.e0()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.o0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.g_2.g
        androidx.compose.runtime.c_2.x(composer, boxMeasurePolicy, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.g_2.f
        androidx.compose.runtime.c_2.x(composer, boxLocals, setLocals)
        val setKeyHash = androidx.compose.ui.node.g_2.j
        // The key hash is written only on insertion or when the stored value differs, so an
        // unchanged recomposition skips the write.
        if (composerImpl.O || composerImpl.N() != boxKeyHash) {
            ComposerOutlines.setCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
        }
        val setModifier = androidx.compose.ui.node.g_2.d
        androidx.compose.runtime.c_2.x(composer, boxModifier, setModifier)

        val boxScope = r_2.a
        val modifier = androidx.compose.ui.q_2.a
        val columnModifier = boxScope.a(modifier, center)
        // Spacing of 12 separates the image from the text column. The text column itself uses 4.
        val columnSpacing = androidx.compose.foundation.layout.k.h(12f)
        val centerHorizontally = androidx.compose.ui.e_2.n
        val columnMeasurePolicy = u_2.a(columnSpacing, centerHorizontally, composer, 54)
        val columnKeyHash = composerImpl.P
        val columnLocals = composerImpl.m()
        val materializedColumnModifier = androidx.compose.ui.a_2.c(composer, columnModifier)
        composerImpl.e0()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.o0()
        }
        androidx.compose.runtime.c_2.x(composer, columnMeasurePolicy, setMeasurePolicy)
        androidx.compose.runtime.c_2.x(composer, columnLocals, setLocals)
        if (composerImpl.O || composerImpl.N() != columnKeyHash) {
            ComposerOutlines.setCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        androidx.compose.runtime.c_2.x(composer, materializedColumnModifier, setModifier)

        val imageModifier = H0_2.n(modifier, 80f)
        // The image is requested at 192 by 192 whatever its 80-unit layout size, so every slide
        // decodes at one fixed size.
        val imageRequest = coil.request.h_2(this.context)
        imageRequest.c = this.imageRes
        imageRequest.e(192, 192)
        // The trailing 432 and 1016 are the change and default masks for this argument list. They
        // must be updated if arguments are added or reordered.
        coil.compose.b_2.a(imageRequest.a(), null, imageModifier, null, null, null, null, 0.0f, null, 0, composer, 432, 1016)

        val textColumnModifier = H0_2.v(modifier)
        val textColumnMeasurePolicy =
            u_2.a(androidx.compose.foundation.layout.k.h(4f), centerHorizontally, composer, 54)
        val textColumnKeyHash = composerImpl.P
        val textColumnLocals = composerImpl.m()
        val materializedTextColumnModifier = androidx.compose.ui.a_2.c(composer, textColumnModifier)
        composerImpl.e0()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.o0()
        }
        androidx.compose.runtime.c_2.x(composer, textColumnMeasurePolicy, setMeasurePolicy)
        androidx.compose.runtime.c_2.x(composer, textColumnLocals, setLocals)
        if (composerImpl.O || composerImpl.N() != textColumnKeyHash) {
            ComposerOutlines.setCompositeKeyHash(textColumnKeyHash, composerImpl, textColumnKeyHash, setKeyHash)
        }
        androidx.compose.runtime.c_2.x(composer, materializedTextColumnModifier, setModifier)

        val text = org.slf4j.helpers.g_2.n0(composer, this.textRes)
        v3_2.b(
            text, null, (composerImpl.k(colorSchemeLocal) as Q_2).q, 0L, null, null, null, 0L, null, null, 0L, 0,
            false, 1, 0, null, (composerImpl.k(U3_2.a) as S3_2).h, composer, 0, 3072, 57338
        )
        val progressModifier = H0_2.r(modifier, 120f)
        val trackColor = (composerImpl.k(colorSchemeLocal) as Q_2).s
        val indicatorColor = (composerImpl.k(colorSchemeLocal) as Q_2).s
        // The progress lambda is stored in a slot and rebuilt only when progress differs or the
        // slot is empty. With progress 0.5 on every pass, the indicator keeps receiving the same
        // lambda instance.
        composerImpl.a0(150524775)
        val currentProgress = this.progress
        val progressChanged = composerImpl.d(currentProgress)
        var progressSlot = composerImpl.N()
        if (progressChanged || progressSlot === androidx.compose.runtime.k.a) {
            progressSlot = { currentProgress }
            composerImpl.l0(progressSlot)
        }
        @Suppress("UNCHECKED_CAST")
        val progressProvider = progressSlot as () -> Float
        composerImpl.p(false)
        c2_2.d(progressProvider, progressModifier, indicatorColor, trackColor, 0, 0.0f, null, composer, 48, 112)
        s_2.B(composerImpl, true, true, true)
    }
}
