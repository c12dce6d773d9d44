/*
 * Draws a download progress panel made of a text line, a progress indicator over a percentage
 * label, and a row whose button receives onCancel. Each of the four layout nodes is emitted by
 * hand through the same sequence. It reads the composite key hash and locals, materializes the
 * modifier, calls e0, creates or reuses the node depending on O, and then applies policy, locals,
 * key hash and modifier through the g_2 setters. The p(true) calls that close these nodes set the
 * nesting by their order. The remembered progress function sits in its own a0/p(false) group
 * inside the box.
 */
package lornevan

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.H0_2
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.k
import androidx.compose.foundation.layout.o_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.material3.D2_2
import androidx.compose.material3.F2_2
import androidx.compose.material3.S3_2
import androidx.compose.material3.U3_2
import androidx.compose.material3.b3
import androidx.compose.material3.c2_2
import androidx.compose.material3.v3_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.p_2
import androidx.compose.ui.q_2
import outline.SyntheticOutlines

/**
 * As with LorneVanLambda, i = 0 draws the content and any other value wraps a new instance
 * with i = 0 in b3.a.
 */
class DownloadProgressLambda(
    val text: String,
    val progress: Int,
    val onCancel: Function0<Unit>,
    val i: Int
) : Function2<l_2, Int, Unit> {
    override fun invoke(
        composer: l_2,
        changed: Int
    ) {
        when (i) {
            0 -> {
                // Drawing is skipped only when the low two bits of changed equal 2 and B() returns
                // true, in which case T() is called instead. For example, changed = 6 gives 2 and
                // may skip, while changed = 1 always draws.
                if ((changed and 3) == 2 && (composer as p_2).B()) {
                    (composer as p_2).T()
                } else {
                    val baseModifier = q_2.a
                    val columnModifier = H0_2.c(baseModifier, 1.0f)
                    val columnPolicy = u_2.a(k.c, androidx.compose.ui.e_2.m, composer, 0)
                    // The composer is cast to p_2 once and reused for every node below. The cast
                    // throws ClassCastException for any other Composer.
                    val composerImpl = composer as p_2
                    val keyHash = composerImpl.P
                    val locals = composerImpl.m()
                    val materialized = androidx.compose.ui.a_2.c(composer, columnModifier)
                    // This node factory and the four setters read below are shared by all four
                    // nodes, so every node goes through identical policy, locals, key hash and
                    // modifier steps.
                    val nodeFactory = androidx.compose.ui.node.g_2.b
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
                    // The key hash setter runs only when O is true or N() differs from the hash
                    // read before e0.
                    if (composerImpl.O || composerImpl.N() != keyHash) {
                        SyntheticOutlines.applyCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.g_2.d
                    androidx.compose.runtime.c_2.x(composer, materialized, setModifier)
                    val fillModifier = H0_2.c(baseModifier, 1.0f)
                    // padding and spacing feed every inset and arrangement below. Changing padding
                    // moves the box inset, the row insets and the gap between row items. Changing
                    // spacing moves the content column's arrangement and part of its and the row's
                    // insets.
                    val padding = 16f
                    val spacing = 8f
                    val contentModifier = androidx.compose.foundation.layout.b_2.t(fillModifier, padding, spacing)
                    val centerHorizontally = androidx.compose.ui.e_2.n
                    val contentPolicy = u_2.a(k.h(spacing), centerHorizontally, composer, 54)
                    val contentKeyHash = composerImpl.P
                    val contentLocals = composerImpl.m()
                    val contentMaterialized = androidx.compose.ui.a_2.c(composer, contentModifier)
                    composerImpl.e0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    androidx.compose.runtime.c_2.x(composer, contentPolicy, setPolicy)
                    androidx.compose.runtime.c_2.x(composer, contentLocals, setLocals)
                    if (composerImpl.O || composerImpl.N() != contentKeyHash) {
                        SyntheticOutlines.applyCompositeKeyHash(contentKeyHash, composerImpl, contentKeyHash,
                                setKeyHash)
                    }
                    androidx.compose.runtime.c_2.x(composer, contentMaterialized, setModifier)
                    val textModifier = H0_2.c(baseModifier, 1.0f)
                    val typography = U3_2.a
                    val textStyle = (composerImpl.k(typography) as S3_2).h
                    v3_2.b(text, textModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            textStyle, composer, 48, 0, 65532)
                    // The box node is opened before either p(true) below, so it sits inside the
                    // content column after the text.
                    val boxModifier = androidx.compose.foundation.layout.b_2.s(H0_2.c(baseModifier, 1.0f), padding)
                    val boxPolicy = o_2.d(androidx.compose.ui.e_2.e, false)
                    val boxKeyHash = composerImpl.P
                    val boxLocals = composerImpl.m()
                    val boxMaterialized = androidx.compose.ui.a_2.c(composer, boxModifier)
                    composerImpl.e0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    androidx.compose.runtime.c_2.x(composer, boxPolicy, setPolicy)
                    androidx.compose.runtime.c_2.x(composer, boxLocals, setLocals)
                    if (composerImpl.O || composerImpl.N() != boxKeyHash) {
                        SyntheticOutlines.applyCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.x(composer, boxMaterialized, setModifier)
                    val indicatorModifier = H0_2.n(baseModifier, 72f)
                    // This a0 group is paired with the p(false) below, which keeps the remembered
                    // value in its own group under the box.
                    composerImpl.a0(760618673)
                    // Remember the progress function, recreated only when the progress changes
                    val progressChanged = composerImpl.e(progress)
                    var remembered = composerImpl.N()
                    // A new ProgressFraction is also stored whenever N() returns the k.a sentinel.
                    // Otherwise the stored object is reused, so while progress stays at 40 the
                    // indicator keeps the same ProgressFraction(40) instance.
                    if (progressChanged || remembered === androidx.compose.runtime.k.a) {
                        remembered = ProgressFraction(progress)
                        composerImpl.l0(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val progressFraction = remembered as Function0<Float>
                    composerImpl.p(false)
                    // The indicator gets the remembered function rather than the raw Int, so the
                    // value it reads comes from ProgressFraction.
                    c2_2.b(progressFraction, indicatorModifier, 0L, 0.0f, 0L, 0, 0.0f, composer, 48, 124)
                    // The label is built from the same progress Int that the remembered function
                    // was created from, so the two always match.
                    val percentText = SyntheticOutlines.concat(progress, "%")
                    val percentStyle = (composerImpl.k(typography) as S3_2).l
                    v3_2.b(percentText, null, 0L, 0L, null, androidx.compose.ui.text.font.v_2.p, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, percentStyle, composer, 196608, 0, 65502)
                    // The first p(true) ends the box and the second ends the content column, so
                    // the row opened next is a sibling of the content column inside the outer
                    // column.
                    composerImpl.p(true)
                    composerImpl.p(true)
                    val rowModifier = androidx.compose.foundation.layout.b_2.w(baseModifier, padding, 0.0f, padding,
                            spacing, 2).i0(HorizontalAlignElement(androidx.compose.ui.e_2.o))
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
                    val cancelContent = DownloadProgressComposables.cancelButtonContent
                    // onCancel is passed straight through as the first argument, with
                    // cancelContent as the slot content. The callback is not wrapped or remembered
                    // here.
                    androidx.compose.material3.e_2.q(onCancel, null, false, null, null, null, null, null, null,
                            cancelContent, composer, 805306368, 510)
                    // These close the row and then the outer column, which balances the four e0
                    // calls.
                    composerImpl.p(true)
                    composerImpl.p(true)
                }
            }

            else -> {
                if ((changed and 3) == 2 && (composer as p_2).B()) {
                    (composer as p_2).T()
                } else {
                    val surfaceModifier = H0_2.c(q_2.a, 1.0f)
                    val shapes = F2_2.a
                    // The shape is taken from the d field of the value read at F2_2.a. A fresh i =
                    // 0 instance is built on every pass that is not skipped.
                    val shape = ((composer as p_2).k(shapes) as D2_2).d
                    val elevation = androidx.compose.material3.a_2.a
                    b3.a(surfaceModifier, shape, 0L, 0L, elevation, 0.0f, null,
                            androidx.compose.runtime.internal.b_2.e(-1702231223,
                                    DownloadProgressLambda(text, progress, onCancel, 0), composer),
                            composer, 12582918, 108)
                }
            }
        }
    }
}
