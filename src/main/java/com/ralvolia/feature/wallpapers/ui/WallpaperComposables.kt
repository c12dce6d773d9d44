package com.ralvolia.feature.wallpapers.ui

import androidx.compose.foundation.layout.H0_2
import androidx.compose.material3.c2_2
import androidx.compose.material3.v3_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.p_2
import androidx.compose.runtime.v0_2
import androidx.compose.ui.layout.S_2
import composeutil.ComposeOutlines
import strings.StringRes

/**
 * One Function2 body selected by kind: 0 emits the wallpapers title text, any other value emits
 * the content block.
 */
class WallpaperComposables(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(composerValue: Any?, changed: Any?): Any? {
        return when (kind) {
            0 -> {
                val composer = composerValue as l_2
                // When the low two bits of changed are 2 and B() is true, the body is skipped
                // through T().
                if (((changed as Number).toInt() and 3) == 2 && (composer as p_2).B()) {
                    (composer as p_2).T()
                } else {
                    v3_2.b(org.slf4j.helpers.g_2.n0(composer, StringRes.feature_wallpapers_activity_label), null, 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
                Unit
            }
            else -> {
                val composer = composerValue as l_2
                if (((changed as Number).toInt() and 3) == 2 && (composer as p_2).B()) {
                    (composer as p_2).T()
                } else {
                    val modifier = androidx.compose.foundation.layout.b_2.s(H0_2.c(androidx.compose.ui.q_2.a, 1.0f), 12f)
                    val measurePolicy: S_2 = androidx.compose.foundation.layout.o_2.d(androidx.compose.ui.e_2.e, false)
                    val composerImpl = composer as p_2
                    // Read before the node is emitted, then compared with N() further down to
                    // decide whether the key hash must be written.
                    val compoundKey = composerImpl.P
                    val localMap: v0_2 = composerImpl.m()
                    val materializedModifier = androidx.compose.ui.a_2.c(composer, modifier)
                    val factory = androidx.compose.ui.node.g_2.b
                    composerImpl.e0()
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.o0()
                    }
                    androidx.compose.runtime.c_2.x(composer, measurePolicy, androidx.compose.ui.node.g_2.g)
                    androidx.compose.runtime.c_2.x(composer, localMap, androidx.compose.ui.node.g_2.f)
                    val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
                    // The composite key hash is written only when O is set or N() differs from the
                    // key read earlier.
                    if (composerImpl.O || composerImpl.N() != compoundKey) {
                        ComposeOutlines.updateCompositeKeyHash(compoundKey, composerImpl, compoundKey, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.c_2.x(composer, materializedModifier, androidx.compose.ui.node.g_2.d)
                    c2_2.c(0.0f, 0, 0, 31, 0L, 0L, composer, null)
                    composerImpl.p(true)
                }
                Unit
            }
        }
    }

    /**
     * Shared instances, one per kind, so callers reuse the same lambda object.
     */
    companion object {
        @JvmField
        val TITLE_INSTANCE = WallpaperComposables(0)

        @JvmField
        val CONTENT_INSTANCE = WallpaperComposables(1)
    }
}
