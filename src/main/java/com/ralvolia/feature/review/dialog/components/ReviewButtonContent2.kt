/*
 * Supplies three composable bodies that each render the text field, picked by kind. Kind 0 draws
 * the text alone with a fixed style. Kind 1 emits a sized, padded row layout node that holds a
 * column node with the text. Any other kind emits the trending icon followed by a label. Kinds 0
 * and 1 read change flags from the third argument and may skip drawing; the last kind has no such
 * check and never reads that argument.
 */
package com.ralvolia.feature.review.dialog.components

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.H0_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.material3.S3_2
import androidx.compose.material3.U3_2
import androidx.compose.material3.v3_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.p_2
import androidx.compose.ui.q_2
import androidx.compose.ui.text.W_2
import androidx.glance.x_2
import search.SearchDrawables

/**
 * text is shared by every kind; only the last kind substitutes a value for null, and the others
 * pass it on as is.
 */
class ReviewButtonContent2(
    val text: String?,
    val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p2 as l_2
                val changed = (p3 as Number).toInt()
                // Masked with 0x11, the flags must equal 16 (bit 0x10 set, bit 0x1 clear) before
                // the composer's B() is even asked. For example, changed = 0x10 gives 16 and may
                // skip, while 0x11 gives 17 and always draws. When skipping, T() runs instead of
                // any drawing.
                if ((changed and 0x11) == 16 && (composer as p_2).B()) {
                    composer.T()
                } else {
                    val lineHeight = com.ralvolia.core.ui.recyclerview.loop.lm.a_2.t(1.33)
                    // The style carries the value derived from 18, while the value derived from
                    // 1.33 is passed to the text call separately as its own argument.
                    val style = W_2(
                        0L, com.ralvolia.core.ui.recyclerview.loop.lm.a_2.x(18), null, null,
                        0L, 0, 0, 0L, 16777213
                    )
                    val textModifier = H0_2.t(q_2.a, 2)
                    val textAlign = androidx.compose.ui.text.style.j_2(3)
                    v3_2.b(
                        text, textModifier, 0L, 0L, null, null, null, 0L, null, textAlign, lineHeight,
                        0, false, 0, 0, null, style, composer, 48, 1572870, 63996
                    )
                }
                return Unit
            }
            1 -> {
                val composer = p2 as l_2
                val changed = (p3 as Number).toInt()
                // Same 0x11 skip test as kind 0.
                if ((changed and 0x11) == 16 && (composer as p_2).B()) {
                    composer.T()
                } else {
                    val minHeight = 40f
                    val companion = q_2.a
                    // The modifier chain builds outward: the companion is first sized with 40,
                    // then padded by 12 horizontally and 4 vertically, and only the padded result
                    // goes to the row.
                    val sized = H0_2.g(companion, minHeight, 0.0f, 2)
                    val horizontalPadding = 12f
                    val verticalPadding = 4f
                    val padded = androidx.compose.foundation.layout.b_2.v(
                        sized, horizontalPadding, verticalPadding, horizontalPadding, verticalPadding
                    )
                    val rowPolicy = B0_2.a(
                        androidx.compose.foundation.layout.k.h(8f),
                        androidx.compose.ui.e_2.k,
                        composer,
                        54
                    )
                    val impl = composer as p_2
                    val rowKeyHash = impl.P
                    val rowLocals = impl.m()
                    val rowModifier = androidx.compose.ui.a_2.c(composer, padded)
                    val constructor = androidx.compose.ui.node.g_2.b
                    // Emit the row layout node
                    impl.e0()
                    // Node creation depends on O: when it is true a fresh node is built from the
                    // constructor, otherwise o0 is called instead. The column below repeats this
                    // exact sequence.
                    if (impl.O) {
                        impl.l(constructor)
                    } else {
                        impl.o0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.g_2.g
                    // For both nodes, the measure policy, locals, key hash and modifier are
                    // applied in this order through the same setter objects.
                    androidx.compose.runtime.c_2.x(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = androidx.compose.ui.node.g_2.f
                    androidx.compose.runtime.c_2.x(composer, rowLocals, setLocals)
                    val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
                    // The key hash is written only when O is true or when N() returns something
                    // other than the hash captured before e0.
                    if (impl.O || impl.N() != rowKeyHash) {
                        A3.b_2.A(rowKeyHash, impl, rowKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.g_2.d
                    androidx.compose.runtime.c_2.x(composer, rowModifier, setModifier)
                    // Emit the nested column layout node
                    val columnPolicy = u_2.a(
                        androidx.compose.foundation.layout.k.c,
                        androidx.compose.ui.e_2.m,
                        composer,
                        0
                    )
                    val columnKeyHash = impl.P
                    val columnLocals = impl.m()
                    // Unlike the row, the column gets the bare companion modifier, so the size and
                    // padding apply only at the row level.
                    val columnModifier = androidx.compose.ui.a_2.c(composer, companion)
                    impl.e0()
                    if (impl.O) {
                        impl.l(constructor)
                    } else {
                        impl.o0()
                    }
                    androidx.compose.runtime.c_2.x(composer, columnPolicy, setMeasurePolicy)
                    androidx.compose.runtime.c_2.x(composer, columnLocals, setLocals)
                    if (impl.O || impl.N() != columnKeyHash) {
                        A3.b_2.A(columnKeyHash, impl, columnKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.c_2.x(composer, columnModifier, setModifier)
                    val typography = U3_2.a
                    // The text style is read from the composer's typography local through k,
                    // taking its m field.
                    val textStyle = (impl.k(typography) as S3_2).m
                    v3_2.b(
                        text, null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 1, 0, null, textStyle, composer, 0, 3072, 57342
                    )
                    // These two p(true) calls pair with the two e0 calls, closing the column node
                    // before the row node.
                    impl.p(true)
                    impl.p(true)
                }
                return Unit
            }
            else -> {
                // There is no skip check here: p3 is never read, so this body redraws whenever it
                // is invoked.
                val composer = p2 as l_2
                val trendingIcon = SearchDrawables.feature_search_aw_ic_trending
                x_2.b(androidx.glance.a_2(trendingIcon), null, null, 0, null, composer, 48, 28)
                androidx.glance.layout.d_2.d(androidx.glance.layout.d_2.o(8f), composer, 0, 0)
                // A null text shows as "-", so the text call always gets a non-null label.
                val label = if (text == null) "-" else text
                val fontSize = com.ralvolia.core.ui.recyclerview.loop.lm.a_2.x(14)
                val colors = androidx.glance.l_2.e
                // The color comes from the composer's colors local through k, reading its t field;
                // the font size comes from 14 and the weight from 400.
                val color = ((composer as p_2).k(colors) as Y0.a_2).t
                androidx.glance.text.f_2.a(
                    label,
                    null,
                    androidx.glance.text.g_2(
                        color,
                        a0.n_2(fontSize),
                        androidx.glance.text.c_2(400),
                        null,
                        120
                    ),
                    2,
                    composer,
                    3072,
                    2
                )
                return Unit
            }
        }
    }
}
