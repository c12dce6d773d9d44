/*
 * Supplies three composable bodies selected by kind. Kind 0 emits c2_2.c inside a box whose
 * modifier starts with H0_2.c at 1.0f and adds 16f through b_2.s. Kind 1 emits nothing, and any
 * other kind emits the text "Retry". The companion holds ready instances for kinds 0 and 1; other
 * kinds are made with the constructor. Each body casts p2 to the composer and p3 to an Int of
 * change bits, and p1 is never read.
 */
package io.fentevan.ui.components

import androidx.compose.foundation.layout.H0_2
import androidx.compose.material3.c2_2
import androidx.compose.material3.v3_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.p_2
import androidx.compose.runtime.v0_2
import androidx.compose.ui.layout.S_2
import helpers.ComposeHelpers

class RetryButtonLambda(@JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as l_2
        val changed = (p3 as Number).toInt()
        when (kind) {
            0 -> {
                // Loading indicator centered in a full-width padded box
                if ((changed and 0x11) == 16 && (composer as p_2).B()) {
                    (composer as p_2).T()
                } else {
                    val boxModifier = androidx.compose.foundation.layout.b_2.s(
                        H0_2.c(androidx.compose.ui.q_2.a, 1.0f),
                        16f,
                    )
                    val measurePolicy: S_2 =
                        androidx.compose.foundation.layout.o_2.d(androidx.compose.ui.e_2.e, false)
                    val composerImpl = composer as p_2
                    val compositeKeyHash = composerImpl.P
                    val localMap: v0_2 = composerImpl.m()
                    // The box node follows a fixed call sequence: e0(), then l(nodeFactory) or
                    // o0() depending on O, then measure policy, locals, key hash and modifier.
                    // After its single child, p(true) closes it.
                    val materialized = androidx.compose.ui.a_2.c(composer, boxModifier)
                    val nodeFactory = androidx.compose.ui.node.g_2.b
                    composerImpl.e0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    androidx.compose.runtime.c_2.x(composer, measurePolicy, androidx.compose.ui.node.g_2.g)
                    androidx.compose.runtime.c_2.x(composer, localMap, androidx.compose.ui.node.g_2.f)
                    val setKeyHash = androidx.compose.ui.node.g_2.j
                    // The key hash is written when O is true, or when N() differs from the hash
                    // read before e0().
                    if (composerImpl.O || composerImpl.N() != compositeKeyHash) {
                        ComposeHelpers.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.x(composer, materialized, androidx.compose.ui.node.g_2.d)
                    c2_2.c(0.0f, 0, 0, 31, 0L, 0L, composer, null)
                    composerImpl.p(true)
                }
            }
            1 -> {
                // Empty content
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as p_2
                    if (composerImpl.B()) {
                        composerImpl.T()
                    }
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && (composer as p_2).B()) {
                    (composer as p_2).T()
                } else {
                    // The literal "Retry" is passed, with every other argument left as null, 0, 0L
                    // or false.
                    v3_2.b(
                        "Retry", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070,
                    )
                }
            }
        }
        return Unit
    }

    /**
     * These instances hold no state besides kind, so one object per kind can serve every caller.
     */
    companion object {
        @JvmField
        val LoadingItem = RetryButtonLambda(0)

        @JvmField
        val EmptyContent = RetryButtonLambda(1)
    }
}
