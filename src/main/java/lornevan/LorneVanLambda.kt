package lornevan

import androidx.compose.foundation.i_2
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.H0_2
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.k
import androidx.compose.foundation.layout.o_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.material3.D2_2
import androidx.compose.material3.F2_2
import androidx.compose.material3.Q_2
import androidx.compose.material3.S3_2
import androidx.compose.material3.T_2
import androidx.compose.material3.U3_2
import androidx.compose.material3.b3
import androidx.compose.material3.v3_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.p_2
import androidx.compose.ui.platform.s0
import androidx.compose.ui.q_2
import androidx.compose.ui.text.M_2
import androidx.compose.ui.text.U_2
import outline.SyntheticOutlines

import com.ralvolia.api.launcher.model.potd.LorneVan

/**
 * When i is 0, invoke draws the column content. Any other value wraps a fresh instance with i = 0
 * inside b3.a, so the outer instance never draws the column itself.
 */
class LorneVanLambda(
    val photo: LorneVan,
    val onDismiss: Function0<Unit>,
    val onDownload: Function0<Unit>,
    val i: Int
) : Function2<l_2, Int, Unit> {
    override fun invoke(
        composer: l_2,
        changed: Int
    ) {
        val baseModifier = q_2.a
        when (i) {
            0 -> {
                // The whole column is emitted again unless the low two bits of changed equal 2 and
                // B() returns true.
                if ((changed and 3) == 2 && (composer as p_2).B()) {
                    (composer as p_2).T()
                } else {
                    val columnModifier = H0_2.c(baseModifier, 1.0f)
                    val verticalArrangement = k.c
                    val horizontalAlignment = androidx.compose.ui.e_2.m
                    val columnPolicy = u_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                    val composerImpl = composer as p_2
                    val keyHash = composerImpl.P
                    val locals = composerImpl.m()
                    val materialized = androidx.compose.ui.a_2.c(composer, columnModifier)
                    val nodeFactory = androidx.compose.ui.node.g_2.b
                    // Each layout node follows the same sequence. e0 runs first. Then, when O is
                    // set, l(nodeFactory) is called; otherwise o0 is called instead.
                    composerImpl.e0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    val setPolicy = androidx.compose.ui.node.g_2.g
                    androidx.compose.runtime.c_2.x(composer, columnPolicy, setPolicy)
                    val setLocals = androidx.compose.ui.node.g_2.f
                    androidx.compose.runtime.c_2.x(composer, locals, setLocals)
                    val setKeyHash = androidx.compose.ui.node.g_2.j
                    // The key hash is written only when O is set or N() differs from the hash read
                    // before e0, so an unchanged node skips the write.
                    if (composerImpl.O || composerImpl.N() != keyHash) {
                        SyntheticOutlines.applyCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.g_2.d
                    // Policy, locals, key hash and modifier are set in this order for every nested
                    // layout below as well.
                    androidx.compose.runtime.c_2.x(composer, materialized, setModifier)
                    // Placeholder box instead of the remote image in inspection mode
                    if (composerImpl.k(s0.a) as Boolean) {
                        // Each branch opens its own a0 group with a distinct key and closes it
                        // with p(false) before the branches rejoin.
                        composerImpl.a0(1901394301)
                        // The placeholder keeps full width at a fixed height of 160.
                        o_2.a(i_2.h(H0_2.e(H0_2.c(baseModifier, 1.0f), 160f), androidx.compose.ui.graphics.v_2.h,
                                androidx.compose.ui.graphics.d_2.a), composer, 6)
                        composerImpl.p(false)
                    } else {
                        composerImpl.a0(1901649493)
                        val imageModifier = H0_2.c(baseModifier, 1.0f)
                        // photo.title is passed to this call and is also shown as the heading text
                        // below.
                        coil.compose.b_2.a(photo.url, photo.title, imageModifier, null, null, null,
                                androidx.compose.ui.layout.o_2.c, 0.0f, null, 0, composer, 1573248, 952)
                        composerImpl.p(false)
                    }
                    val fillModifier = H0_2.c(baseModifier, 1.0f)
                    val padding = 16f
                    // padding is kept in a local so the text column and the button row at 187 and
                    // 189 share the same 16 value.
                    val textColumnModifier = androidx.compose.foundation.layout.b_2.t(fillModifier, padding, 8f)
                    val textColumnPolicy = u_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                    val textColumnKeyHash = composerImpl.P
                    val textColumnLocals = composerImpl.m()
                    val textColumnMaterialized = androidx.compose.ui.a_2.c(composer, textColumnModifier)
                    composerImpl.e0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    androidx.compose.runtime.c_2.x(composer, textColumnPolicy, setPolicy)
                    androidx.compose.runtime.c_2.x(composer, textColumnLocals, setLocals)
                    if (composerImpl.O || composerImpl.N() != textColumnKeyHash) {
                        SyntheticOutlines.applyCompositeKeyHash(textColumnKeyHash, composerImpl, textColumnKeyHash,
                                setKeyHash)
                    }
                    androidx.compose.runtime.c_2.x(composer, textColumnMaterialized, setModifier)
                    val title = photo.title
                    val typography = U3_2.a
                    v3_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            (composerImpl.k(typography) as S3_2).i, composer, 0, 0, 65534)
                    composerImpl.a0(-959492503)
                    // Copyright text linked to the copyright page
                    val builder = androidx.compose.ui.text.e_2()
                    val link = androidx.compose.ui.text.v_2(photo.copyrightLink,
                            U_2(M_2((composerImpl.k(T_2.a) as Q_2).f, 0L, null, null, null, null, null, 0L, null,
                                    null, null, 0L, androidx.compose.ui.text.style.k.c, null, 61438), null, null, null))
                    val linkRange = androidx.compose.ui.text.d_2(null, builder.a.length, 0, 12, link)
                    val annotations = builder.b
                    annotations.add(linkRange)
                    builder.c.add(linkRange)
                    val linkIndex = annotations.size - 1
                    try {
                        builder.c(photo.copyright)
                    } finally {
                        builder.e(linkIndex)
                    }
                    val copyrightText = builder.g()
                    composerImpl.p(false)
                    v3_2.c(copyrightText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, (composerImpl.k(typography) as S3_2).l, composer, 0, 0, 131070)
                    // This closes the text column opened at 148. The two p(true) calls after the
                    // buttons close the row and then the outer column.
                    composerImpl.p(true)
                    androidx.compose.material3.e_2.j(0.0f, 0, 7, 0L, composer, null)
                    val rowModifier = androidx.compose.foundation.layout.b_2.s(baseModifier, padding)
                            .i0(HorizontalAlignElement(androidx.compose.ui.e_2.o))
                    val rowPolicy = B0_2.a(k.h(padding), androidx.compose.ui.e_2.k, composer, 54)
                    val rowKeyHash = composerImpl.P
                    val rowLocals = composerImpl.m()
                    val rowMaterialized = androidx.compose.ui.a_2.c(composer, rowModifier)
                    composerImpl.e0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    androidx.compose.runtime.c_2.x(composer, rowPolicy, setPolicy)
                    androidx.compose.runtime.c_2.x(composer, rowLocals, setLocals)
                    if (composerImpl.O || composerImpl.N() != rowKeyHash) {
                        SyntheticOutlines.applyCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.x(composer, rowMaterialized, setModifier)
                    val cancelContent = LorneVanComposables.cancelButtonContent
                    // Cancel goes through e_2.q and download through e_2.c, and both take the same
                    // flag values 805306368 and 510.
                    androidx.compose.material3.e_2.q(onDismiss, null, false, null, null, null, null, null, null,
                            cancelContent, composer, 805306368, 510)
                    val downloadContent = LorneVanComposables.downloadButtonContent
                    androidx.compose.material3.e_2.c(onDownload, null, false, null, null, null, null, null, null,
                            downloadContent, composer, 805306368, 510)
                    composerImpl.p(true)
                    composerImpl.p(true)
                }
            }

            else -> {
                if ((changed and 3) == 2 && (composer as p_2).B()) {
                    (composer as p_2).T()
                } else {
                    val surfaceModifier = H0_2.c(baseModifier, 1.0f)
                    val shapes = F2_2.a
                    // The surface takes its shape from D2_2.d and wraps a new LorneVanLambda
                    // with i = 0 under key 170445511. It passes along the same photo and
                    // callbacks.
                    b3.a(surfaceModifier, ((composer as p_2).k(shapes) as D2_2).d, 0L, 0L,
                            androidx.compose.material3.a_2.a, 0.0f, null,
                            androidx.compose.runtime.internal.b_2.e(170445511,
                                    LorneVanLambda(photo, onDismiss, onDownload, 0), composer),
                            composer, 12582918, 108)
                }
            }
        }
    }
}
