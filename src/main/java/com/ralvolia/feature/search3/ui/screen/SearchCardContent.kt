/*
 * Emits one search card body chosen by kind: an image and a label for 0, a banner or medium native
 * ad for 1 and 3, those same ads wrapped in a padded Container for 2 and 4, and a painter image
 * for any other value. The instance is itself the content function, so kinds 2 and 4 wrap a fresh
 * SearchCardContent of kind 1 or 3 with the same text and id. The receiver argument is never read.
 */
package com.ralvolia.feature.search3.ui.screen

import androidx.compose.foundation.layout.H0_2
import androidx.compose.material3.S3_2
import androidx.compose.material3.U3_2
import androidx.compose.material3.v3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.p_2
import androidx.compose.ui.Modifier
import app.search.res.FeatureSearchStrings
import com.ralvolia.core.ads.compose.BannerNativeAd
import com.ralvolia.core.ads.compose.MediumNativeAd
import com.ralvolia.feature.search3.data.model.ContentPadding
import com.ralvolia.feature.search3.ui.components.misc.Container
import helpers.CompositionHelpers
import theme.ContentPaddingLocals

/**
 * The roles of id and text change with kind: for 0, id goes to coil.compose.b_2.j; for any kind
 * above 4, id goes to i_2.F; for 1 and 3, id and text both go to the ad composable.
 */
class SearchCardContent(
    private val id: Int,
    private val text: String,
    private val kind: Int,
) : (Any, Composer, Int) -> Unit {

    /**
     * Text comes first in this constructor, and the differing argument types select it, so
     * SearchCardContent(text, id, 1) below still stores id, text and kind in the usual fields.
     */
    constructor(text: String, id: Int, kind: Int) : this(id, text, kind)

    override fun invoke(receiver: Any, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Every branch starts with this test: changed 16 masks to 16, and if B() is also
                // true only T() runs; changed 17 or 0 masks to 17 or 0, so the content is emitted.
                if ((changed and 0x11) == 16 && (composer as p_2).B()) {
                    (composer as p_2).T()
                } else {
                    val fillWidth = H0_2.c(Modifier, 1.0f)
                    // One value feeds both b_2.t arguments and k.h, so changing it moves all three
                    // together.
                    val spacing = 8f
                    val padded = androidx.compose.foundation.layout.b_2.t(fillWidth, spacing, spacing)
                    val measurePolicy = androidx.compose.foundation.layout.u_2.a(
                        androidx.compose.foundation.layout.k.h(spacing),
                        androidx.compose.ui.e_2.n,
                        composer,
                        54
                    )
                    val composerImpl = composer as p_2
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = androidx.compose.ui.a_2.c(composer, padded)
                    val nodeFactory = androidx.compose.ui.node.g_2.b
                    // Emit the column layout node holding the icon and the label
                    composerImpl.e0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    androidx.compose.runtime.c_2.x(composer, measurePolicy, androidx.compose.ui.node.g_2.g)
                    androidx.compose.runtime.c_2.x(composer, localMap, androidx.compose.ui.node.g_2.f)
                    val setKeyHash = androidx.compose.ui.node.g_2.j
                    // updateKeyHash runs when O is true or when N() no longer equals the keyHash
                    // read before e0().
                    if (composerImpl.O || composerImpl.N() != keyHash) {
                        CompositionHelpers.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.x(composer, materialized, androidx.compose.ui.node.g_2.d)
                    // The icon and the text are emitted between the c_2.x calls and p(true); new
                    // children of this node belong in that span.
                    val iconModifier = H0_2.n(Modifier, 48f)
                    androidx.compose.foundation.i_2.d(
                        coil.compose.b_2.j(id, null, composer, 0, 30), null, iconModifier, null,
                        null, 0.0f, null, composer, 432, 120
                    )
                    // The style is field o of the S3_2 returned by k(U3_2.a).
                    val style = (composerImpl.k(U3_2.a) as S3_2).o
                    val textAlign = androidx.compose.ui.text.style.j_2(3)
                    v3_2.b(
                        text, null, 0L, 0L, null, null, null, 0L, null, textAlign, 0L, 5, false, 1, 0, null, style,
                        composer, 0, 3120, 54782
                    )
                    composerImpl.p(true)
                }
            }

            1 -> {
                if ((changed and 0x11) == 16 && (composer as p_2).B()) {
                    (composer as p_2).T()
                } else {
                    val composerImpl = composer as p_2
                    // The a0 call with this key and the p(false) call enclose only the ad unit
                    // lookup; kind 3 uses its own key, 1875946607.
                    composerImpl.a0(-586158851)
                    // This is the same string resource BannerAdItem uses; kind 3 reads
                    // admob_native_search instead.
                    val adUnitId = org.slf4j.helpers.g_2.n0(composerImpl, FeatureSearchStrings.admob_native_search_banner)
                    composerImpl.p(false)
                    BannerNativeAd(null, adUnitId, text, id, 0L, 0L, false, composer, 0, 241)
                }
            }

            2 -> {
                if ((changed and 0x11) == 16 && (composer as p_2).B()) {
                    (composer as p_2).T()
                } else {
                    val fillWidth = H0_2.c(Modifier, 1.0f)
                    val paddingLocal = ContentPaddingLocals.contentPadding
                    val composerImpl = composer as p_2
                    // Each padding value comes from its own k(paddingLocal) call cast to
                    // ContentPadding, so any other type there throws ClassCastException.
                    val padded = androidx.compose.foundation.layout.b_2.t(
                        fillWidth,
                        (composerImpl.k(paddingLocal) as ContentPadding).horizontal.value,
                        (composerImpl.k(paddingLocal) as ContentPadding).vertical.value
                    )
                    // This wraps a new kind 1 instance, so the branch shows the banner ad inside
                    // the padded Container.
                    Container(
                        padded, null, null, null,
                        androidx.compose.runtime.internal.b_2.e(2137312056, SearchCardContent(text, id, 1), composerImpl),
                        composerImpl, 24576, 14
                    )
                }
            }

            3 -> {
                if ((changed and 0x11) == 16 && (composer as p_2).B()) {
                    (composer as p_2).T()
                } else {
                    val composerImpl = composer as p_2
                    composerImpl.a0(1875946607)
                    val adUnitId = org.slf4j.helpers.g_2.n0(composerImpl, FeatureSearchStrings.admob_native_search)
                    composerImpl.p(false)
                    MediumNativeAd(null, adUnitId, text, id, 0L, 0L, false, composer, 0, 241)
                }
            }

            4 -> {
                if ((changed and 0x11) == 16 && (composer as p_2).B()) {
                    (composer as p_2).T()
                } else {
                    val fillWidth = H0_2.c(Modifier, 1.0f)
                    val paddingLocal = ContentPaddingLocals.contentPadding
                    val composerImpl = composer as p_2
                    val padded = androidx.compose.foundation.layout.b_2.t(
                        fillWidth,
                        (composerImpl.k(paddingLocal) as ContentPadding).horizontal.value,
                        (composerImpl.k(paddingLocal) as ContentPadding).vertical.value
                    )
                    // This works the same as kind 2 but wraps kind 3, the medium ad.
                    Container(
                        padded, null, null, null,
                        androidx.compose.runtime.internal.b_2.e(-1296842431, SearchCardContent(text, id, 3), composerImpl),
                        composerImpl, 24576, 14
                    )
                }
            }

            else -> {
                if ((changed and 0x11) == 16 && (composer as p_2).B()) {
                    (composer as p_2).T()
                } else {
                    // Every kind outside 0 to 4 reaches this branch, negatives included. Here text
                    // goes in the second argument of i_2.d, where kind 0 passes null.
                    val painter = io.ktor.util.pipeline.i_2.F(id, composer, 0)
                    val fillSize = H0_2.c
                    val contentScale = androidx.compose.ui.layout.o_2.b
                    androidx.compose.foundation.i_2.d(
                        painter, text, fillSize, null, contentScale, 0.0f, null, composer, 24960, 104
                    )
                }
            }
        }
    }
}
