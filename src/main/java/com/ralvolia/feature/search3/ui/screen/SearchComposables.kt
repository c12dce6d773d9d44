package com.ralvolia.feature.search3.ui.screen

import androidx.compose.foundation.layout.H0_2
import androidx.compose.material3.S3_2
import androidx.compose.material3.U3_2
import androidx.compose.material3.c2_2
import androidx.compose.material3.h1_2
import androidx.compose.material3.v3_2
import androidx.compose.runtime.f1_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.p_2
import androidx.compose.runtime.v0_2
import androidx.compose.ui.text.W_2
import com.ralvolia.feature.search3.data.model.ContentPadding
import locals.LocalContentPadding

// Fixed composable slot contents of the search screen, chosen by kind.
class SearchComposables(val kind: Int) : (l_2, Int) -> Unit {
    /**
     * Each instance holds only its kind, so one shared object per kind serves every call site.
     */
    companion object {
        @JvmField val placeholder = SearchComposables(0)
        @JvmField val placeholderAlt = SearchComposables(1)
        @JvmField val paddedCardContent = SearchComposables(2)
        @JvmField val searchLabel = SearchComposables(3)
        @JvmField val searchIcon = SearchComposables(4)
        @JvmField val closeIcon = SearchComposables(5)
        @JvmField val micIcon = SearchComposables(6)
    }

    /**
     * Every kind above 5 falls through to the voice search icon.
     */
    override fun invoke(composer: l_2, changed: Int) {
        when (kind) {
            // Kinds 0 and 1 emit nothing, whatever the flags are.
            0, 1 -> { // empty content
                if ((changed and 3) == 2) {
                    val composerImpl = composer as p_2
                    if (composerImpl.B()) {
                        composerImpl.T()
                    }
                }
            }
            2 -> { // full-width Box padded by the local ContentPadding
                if ((changed and 3) == 2 && (composer as p_2).B()) {
                    (composer as p_2).T()
                } else {
                    val fullWidth = H0_2.c(androidx.compose.ui.q_2.a, 1.0f)
                    val contentPaddingLocal = LocalContentPadding
                    val composerImpl = composer as p_2
                    // Both paddings come from the nearest LocalContentPadding. Each read looks up
                    // the same value separately.
                    val modifier = androidx.compose.foundation.layout.b_2.t(
                        fullWidth,
                        (composerImpl.k(contentPaddingLocal) as ContentPadding).horizontal,
                        (composerImpl.k(contentPaddingLocal) as ContentPadding).vertical,
                    )
                    val measurePolicy = androidx.compose.foundation.layout.o_2.d(androidx.compose.ui.e_2.e, false)
                    val compositeKeyHash = composerImpl.P
                    val localMap: v0_2 = composerImpl.m()
                    val materializedModifier = androidx.compose.ui.a_2.c(composerImpl, modifier)
                    val nodeFactory = androidx.compose.ui.node.g_2.b
                    composerImpl.e0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    androidx.compose.runtime.c_2.x(composerImpl, measurePolicy, androidx.compose.ui.node.g_2.g)
                    androidx.compose.runtime.c_2.x(composerImpl, localMap, androidx.compose.ui.node.g_2.f)
                    val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
                    if (composerImpl.O || composerImpl.N() != compositeKeyHash) {
                        A3.b_2.A(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.c_2.x(composerImpl, materializedModifier, androidx.compose.ui.node.g_2.d)
                    c2_2.c(0.0f, 0, 0, 31, 0L, 0L, composerImpl, null)
                    composerImpl.p(true)
                }
            }
            3 -> { // "search" label text at 60% alpha
                if ((changed and 3) == 2 && (composer as p_2).B()) {
                    (composer as p_2).T()
                } else {
                    val label = org.slf4j.helpers.g_2.n0(composer, core.R.string.search)
                    val localTypography: f1_2 = U3_2.a
                    val composerImpl = composer as p_2
                    val labelStyle: W_2 = (composerImpl.k(localTypography) as S3_2).k
                    v3_2.b(
                        label, null,
                        androidx.compose.ui.graphics.v_2.b(
                            0.6f,
                            (composerImpl.k(androidx.compose.material3.T_2.a) as androidx.compose.material3.Q_2).q,
                        ),
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 65530,
                    )
                }
            }
            4 -> { // search icon
                if ((changed and 3) == 2 && (composer as p_2).B()) {
                    (composer as p_2).T()
                } else {
                    h1_2.a(
                        io.ktor.util.pipeline.i_2.F(search2.R.drawable.feature_search2_ic_search_24, composer, 0),
                        org.slf4j.helpers.g_2.n0(composer, core.R.string.search),
                        null,
                        androidx.compose.ui.graphics.v_2.m,
                        composer,
                        3072,
                        4,
                    )
                }
            }
            5 -> { // close icon
                if ((changed and 3) == 2 && (composer as p_2).B()) {
                    (composer as p_2).T()
                } else {
                    val closeLabel = org.slf4j.helpers.g_2.n0(composer, common.R.string.action_close)
                    h1_2.b(le.b_2.B(), closeLabel, null, 0L, composer, 0, 12)
                }
            }
            else -> { // voice search icon
                if ((changed and 3) == 2 && (composer as p_2).B()) {
                    (composer as p_2).T()
                } else {
                    h1_2.a(
                        io.ktor.util.pipeline.i_2.F(search2.R.drawable.feature_search2_ic_search_mic_24, composer, 0),
                        org.slf4j.helpers.g_2.n0(composer, search2.R.string.feature_search2_action_voice_search_title),
                        null,
                        androidx.compose.ui.graphics.v_2.m,
                        composer,
                        3072,
                        4,
                    )
                }
            }
        }
    }
}
