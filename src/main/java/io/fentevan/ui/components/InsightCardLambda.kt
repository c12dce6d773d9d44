/*
 * Renders one of two insight card bodies, chosen by kind. Each is a padded column that opens with
 * a header row holding a vector icon and a bold title. Kind 0 shows a trending icon and a title
 * that falls back to "Explore", then an optional action button whose click lambda is kept across
 * passes. Any other kind shows a fire icon and title only when a title exists, then one row per
 * item with dividers between them. Both branches read state.header and state.items during the call
 * and pass onSelect on to the item rows or the click lambda. Each icon is built from path data on
 * first use and kept in a static field, so later calls skip the building.
 */
package io.fentevan.ui.components

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.C0_2
import androidx.compose.foundation.layout.H0_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.material3.Q_2
import androidx.compose.material3.S3_2
import androidx.compose.material3.T_2
import androidx.compose.material3.U3_2
import androidx.compose.material3.h1_2
import androidx.compose.material3.v3_2
import androidx.compose.runtime.f1_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.p_2
import androidx.compose.runtime.v0_2
import androidx.compose.ui.graphics.c0_2
import androidx.compose.ui.text.W_2
import helpers.ComposeHelpers
import icons.TrendingUpIconCache
import model.InsightSection
import paths.IconPathBuilder
import theme.AppColors

/**
 * Composable body taking three arguments: p1 is never read, p2 is cast to the composer and p3 to
 * an Int of change bits. kind picks the branch: 0 for the trending header with an action, any
 * other value for the fire header with the item list.
 */
class InsightCardLambda(
    @JvmField val state: InsightSection,
    @JvmField val onSelect: Function1<*, *>,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // These are read once and shared by both branches: rowAlignment goes only to the row
        // policies, columnAlignment only to the column policy, and every modifier below starts
        // from emptyModifier.
        val rowAlignment: androidx.compose.ui.l_2 = androidx.compose.ui.e_2.k
        val columnAlignment: androidx.compose.ui.k = androidx.compose.ui.e_2.m
        val emptyModifier = androidx.compose.ui.q_2.a
        val composer = p2 as l_2
        val changed = (p3 as Number).toInt()
        when (kind) {
            0 -> {
                // The masked bits equal 16 only when bit 0x10 is set and bit 0x01 is clear; for
                // example changed = 16 gives 16, while 17 gives 17. Because of &&, B() is called
                // only in that case, and when it returns true T() runs and nothing is emitted.
                if ((changed and 0x11) == 16 && (composer as p_2).B()) {
                    (composer as p_2).T()
                } else {
                    // paddedModifier, built from emptyModifier and 16f, goes only to the column;
                    // the header row below is given the bare emptyModifier.
                    val paddedModifier = androidx.compose.foundation.layout.b_2.s(emptyModifier, 16f)
                    val columnPolicy: v_2 = androidx.compose.foundation.layout.u_2.a(
                        androidx.compose.foundation.layout.k.c, columnAlignment, composer,
                        0,
                    )
                    // composer is cast to p_2 once and that reference serves the rest of the
                    // branch. columnKeyHash is read from P before e0() so it can be compared with
                    // N() afterwards.
                    val composerImpl = composer as p_2
                    val columnKeyHash = composerImpl.P
                    val columnLocals: v0_2 = composerImpl.m()
                    val columnModifier = androidx.compose.ui.a_2.c(composer, paddedModifier)
                    val nodeFactory = androidx.compose.ui.node.g_2.b
                    // The column uses a fixed call sequence: e0(), then l(nodeFactory) when O is
                    // true or o0() otherwise, then measure policy, locals, key hash and modifier
                    // through c_2.x with the matching g_2 setters. The header row repeats the same
                    // sequence, as does the other branch, so a change to one copy should be
                    // mirrored in the others.
                    composerImpl.e0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.g_2.g
                    androidx.compose.runtime.c_2.x(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = androidx.compose.ui.node.g_2.f
                    androidx.compose.runtime.c_2.x(composer, columnLocals, setLocals)
                    val setKeyHash = androidx.compose.ui.node.g_2.j
                    // The key hash is written whenever O is true, and otherwise only when N()
                    // returns something other than the hash captured before e0().
                    if (composerImpl.O || composerImpl.N() != columnKeyHash) {
                        ComposeHelpers.setCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.g_2.d
                    androidx.compose.runtime.c_2.x(composer, columnModifier, setModifier)
                    // The row's policy gets rowAlignment with a flag of 48, where the column's
                    // passed 0. Its children, in order, are the icon, an 8f spacer and the title
                    // text.
                    val rowPolicy: C0_2 = B0_2.a(androidx.compose.foundation.layout.k.a, rowAlignment, composer, 48)
                    val rowKeyHash = composerImpl.P
                    val rowLocals: v0_2 = composerImpl.m()
                    val rowModifier = androidx.compose.ui.a_2.c(composer, emptyModifier)
                    composerImpl.e0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    androidx.compose.runtime.c_2.x(composer, rowPolicy, setMeasurePolicy)
                    androidx.compose.runtime.c_2.x(composer, rowLocals, setLocals)
                    if (composerImpl.O || composerImpl.N() != rowKeyHash) {
                        ComposeHelpers.setCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.x(composer, rowModifier, setModifier)
                    // Build the icon once and cache it
                    var trendingUp: androidx.compose.ui.graphics.vector.f_2? = TrendingUpIconCache.icon
                    // The static TrendingUpIconCache.icon is shared by every instance. Only a call
                    // that finds it null runs the building code below; after the write-back, later
                    // calls reuse the same vector.
                    if (trendingUp == null) {
                        // The builder is named "Filled.TrendingUp" and given four 24.0f values.
                        // The path is one closed outline of absolute and relative line segments,
                        // filled with the colour wrapped by c0_2.
                        val iconBuilder = androidx.compose.ui.graphics.vector.e_2(
                            "Filled.TrendingUp",
                            24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96,
                        )
                        val fill = c0_2(androidx.compose.ui.graphics.v_2.b)
                        val path = IconPathBuilder(1)
                        path.moveTo(16.0f, 6.0f)
                        path.lineToRelative(2.29f, 2.29f)
                        path.lineToRelative(-4.88f, 4.88f)
                        path.lineToRelative(-4.0f, -4.0f)
                        path.lineTo(2.0f, 16.59f)
                        path.lineTo(3.41f, 18.0f)
                        path.lineToRelative(6.0f, -6.0f)
                        path.lineToRelative(4.0f, 4.0f)
                        path.lineToRelative(6.3f, -6.29f)
                        path.lineTo(22.0f, 12.0f)
                        path.verticalLineTo(6.0f)
                        path.close()
                        // The path's nodes are added to the builder together with the fill before
                        // b() produces the vector that is cached.
                        androidx.compose.ui.graphics.vector.e_2.a(iconBuilder, path.nodes, 0, fill)
                        trendingUp = iconBuilder.b()
                        TrendingUpIconCache.icon = trendingUp
                    }
                    // The icon gets a null content description, the tint from AppColors and a
                    // modifier from H0_2.n with 24f. The spacer after it uses H0_2.r with 8f.
                    val iconTint = AppColors.trendingTint
                    h1_2.b(trendingUp, null, H0_2.n(emptyModifier, 24f), iconTint, composer, 3504, 0)
                    androidx.compose.foundation.layout.b_2.e(composer, H0_2.r(emptyModifier, 8f))
                    // Kind 0 always shows a title: when header.title is null the literal "Explore"
                    // is used. The other branch leaves out the whole header row in that case.
                    val headerTitle = state.header.title
                    val title = headerTitle ?: "Explore"
                    val localTypography: f1_2 = U3_2.a
                    // The text style is field h of the typography read through k(U3_2.a), and its
                    // colour is field q of the colour set read through k(T_2.a). Both are read on
                    // every pass rather than stored.
                    val titleStyle: W_2 = (composerImpl.k(localTypography) as S3_2).h
                    val boldWeight = androidx.compose.ui.text.font.v_2.p
                    v3_2.b(
                        title, null, (composerImpl.k(T_2.a) as Q_2).q, 0L, null, boldWeight, null, 0L, null, null, 0L,
                        0, false, 0, 0,
                        null, titleStyle, composer, 196608, 0, 65498,
                    )
                    // p(true) closes the header row, matching its e0(). The 12f spacer after it
                    // sits in the column, between the row and the action button.
                    composerImpl.p(true)
                    androidx.compose.foundation.layout.b_2.e(composer, H0_2.e(emptyModifier, 12f))
                    val action = state.header.action
                    // The outer a0 group is entered on every pass, whether or not there is an
                    // action, and is closed by the p(false) after the if. The inner group and its
                    // p(false) occur only when action is non-null, so every a0 has exactly one
                    // matching p(false) on the same path.
                    composerImpl.a0(-790183208)
                    if (action != null) {
                        composerImpl.a0(1393337411)
                        // Kotlin's or on Booleans evaluates both sides, so g(onSelect) and
                        // i(action) are both called on every pass, whatever the first returns. A
                        // new ItemClickLambda(1, onSelect, action) is created and stored with l0
                        // when either returns true or when N() equals k.a; otherwise the instance
                        // returned by N() is reused.
                        val invalid = composerImpl.g(onSelect) or composerImpl.i(action)
                        var remembered = composerImpl.N()
                        if (invalid || remembered == androidx.compose.runtime.k.a) {
                            remembered = ItemClickLambda(1, onSelect, action)
                            composerImpl.l0(remembered)
                        }
                        val onClick = remembered as Function0<*>
                        composerImpl.p(false)
                        // The button receives the action and the kept onClick; onSelect reaches it
                        // only through that lambda.
                        InsightRows.insightActionButton(action, onClick, null, composer, 0)
                    }
                    composerImpl.p(false)
                    // The first call closes the outer a0 group; the second closes the column
                    // opened by the first e0().
                    composerImpl.p(true)
                }
            }
            else -> {
                // Any kind other than 0 takes this branch. The column set-up and skip test are the
                // same as above, but the header row is wrapped in an a0 group and emitted only
                // when a title exists.
                if ((changed and 0x11) == 16 && (composer as p_2).B()) {
                    (composer as p_2).T()
                } else {
                    val paddedModifier = androidx.compose.foundation.layout.b_2.s(emptyModifier, 16f)
                    val columnPolicy: v_2 = androidx.compose.foundation.layout.u_2.a(
                        androidx.compose.foundation.layout.k.c, columnAlignment, composer,
                        0,
                    )
                    val composerImpl = composer as p_2
                    val columnKeyHash = composerImpl.P
                    val columnLocals: v0_2 = composerImpl.m()
                    val columnModifier = androidx.compose.ui.a_2.c(composer, paddedModifier)
                    val nodeFactory = androidx.compose.ui.node.g_2.b
                    composerImpl.e0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.g_2.g
                    androidx.compose.runtime.c_2.x(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = androidx.compose.ui.node.g_2.f
                    androidx.compose.runtime.c_2.x(composer, columnLocals, setLocals)
                    val setKeyHash = androidx.compose.ui.node.g_2.j
                    if (composerImpl.O || composerImpl.N() != columnKeyHash) {
                        ComposeHelpers.setCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.g_2.d
                    androidx.compose.runtime.c_2.x(composer, columnModifier, setModifier)
                    // title is read once. The row, icon, spacer and text all sit inside the
                    // a0(799246541) group, and the p(false) after the if closes that group even
                    // when title is null, so the group is entered on every pass.
                    val title = state.header.title
                    composerImpl.a0(799246541)
                    if (title != null) {
                        val rowPolicy: C0_2 = B0_2.a(androidx.compose.foundation.layout.k.a, rowAlignment, composer, 48)
                        val rowKeyHash = composerImpl.P
                        val rowLocals: v0_2 = composerImpl.m()
                        val rowModifier = androidx.compose.ui.a_2.c(composer, emptyModifier)
                        composerImpl.e0()
                        if (composerImpl.O) {
                            composerImpl.l(nodeFactory)
                        } else {
                            composerImpl.o0()
                        }
                        androidx.compose.runtime.c_2.x(composer, rowPolicy, setMeasurePolicy)
                        androidx.compose.runtime.c_2.x(composer, rowLocals, setLocals)
                        if (composerImpl.O || composerImpl.N() != rowKeyHash) {
                            ComposeHelpers.setCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                        }
                        androidx.compose.runtime.c_2.x(composer, rowModifier, setModifier)
                        // Build the icon once and cache it
                        var fireIcon: androidx.compose.ui.graphics.vector.f_2? = android.support.v4.media.session.b_2.c
                        if (fireIcon == null) {
                            val iconBuilder = androidx.compose.ui.graphics.vector.e_2(
                                "Filled.LocalFireDepartment",
                                24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96,
                            )
                            val black = androidx.compose.ui.graphics.v_2.b
                            val innerFill = c0_2(black)
                            // The fire icon is made of two filled paths added to the same builder.
                            // The first is an inner shape given as an explicit node list. The
                            // second is an outer outline built through IconPathBuilder. Each has
                            // its own c0_2 wrapping the same colour.
                            val innerNodes = ArrayList<Any>(32)
                            innerNodes.add(androidx.compose.ui.graphics.vector.m_2(12.0f, 12.9f))
                            innerNodes.add(androidx.compose.ui.graphics.vector.t_2(-2.13f, 2.09f))
                            innerNodes.add(
                                androidx.compose.ui.graphics.vector.j_2(
                                    9.31f, 15.55f, 9.0f, 16.28f, 9.0f,
                                    17.06f,
                                ),
                            )
                            innerNodes.add(
                                androidx.compose.ui.graphics.vector.j_2(
                                    9.0f, 18.68f, 10.35f, 20.0f, 12.0f,
                                    20.0f,
                                ),
                            )
                            innerNodes.add(androidx.compose.ui.graphics.vector.w_2(3.0f, -1.32f, 3.0f, -2.94f))
                            innerNodes.add(
                                androidx.compose.ui.graphics.vector.r_2(
                                    0.0f, -0.78f, -0.31f, -1.52f,
                                    -0.87f, -2.07f,
                                ),
                            )
                            innerNodes.add(androidx.compose.ui.graphics.vector.l_2(12.0f, 12.9f))
                            innerNodes.add(androidx.compose.ui.graphics.vector.i_2.c)
                            androidx.compose.ui.graphics.vector.e_2.a(iconBuilder, innerNodes, 0, innerFill)
                            val outerFill = c0_2(black)
                            val path = IconPathBuilder(1)
                            path.moveTo(16.0f, 6.0f)
                            path.lineToRelative(-0.44f, 0.55f)
                            path.curveTo(14.38f, 8.02f, 12.0f, 7.19f, 12.0f, 5.3f)
                            path.verticalLineTo(2.0f)
                            path.curveToRelative(0.0f, 0.0f, -8.0f, 4.0f, -8.0f, 11.0f)
                            path.curveToRelative(0.0f, 2.92f, 1.56f, 5.47f, 3.89f, 6.86f)
                            path.curveTo(7.33f, 19.07f, 7.0f, 18.1f, 7.0f, 17.06f)
                            path.curveToRelative(0.0f, -1.32f, 0.52f, -2.56f, 1.47f, -3.5f)
                            path.lineTo(12.0f, 10.1f)
                            path.lineToRelative(3.53f, 3.47f)
                            path.curveToRelative(0.95f, 0.93f, 1.47f, 2.17f, 1.47f, 3.5f)
                            path.curveToRelative(0.0f, 1.02f, -0.31f, 1.96f, -0.85f, 2.75f)
                            path.curveToRelative(1.89f, -1.15f, 3.29f, -3.06f, 3.71f, -5.3f)
                            path.curveTo(20.52f, 10.97f, 18.79f, 7.62f, 16.0f, 6.0f)
                            path.close()
                            // b() is called only after both paths have been added to the builder.
                            androidx.compose.ui.graphics.vector.e_2.a(iconBuilder, path.nodes, 0, outerFill)
                            fireIcon = iconBuilder.b()
                            android.support.v4.media.session.b_2.c = fireIcon
                        }
                        val iconTint = AppColors.fireTint
                        h1_2.b(fireIcon, null, H0_2.n(emptyModifier, 24f), iconTint, composer, 3504, 0)
                        androidx.compose.foundation.layout.b_2.e(composer, H0_2.r(emptyModifier, 8f))
                        val localTypography: f1_2 = U3_2.a
                        val titleStyle: W_2 = (composerImpl.k(localTypography) as S3_2).h
                        val boldWeight = androidx.compose.ui.text.font.v_2.p
                        v3_2.b(
                            title, null, (composerImpl.k(T_2.a) as Q_2).q, 0L, null, boldWeight, null, 0L, null, null,
                            0L, 0, false, 0,
                            0, null, titleStyle, composer, 196608, 0, 65498,
                        )
                        // This closes the title row. It sits inside the if, so it runs only on
                        // passes where the row's e0() ran.
                        composerImpl.p(true)
                    }
                    composerImpl.p(false)
                    // The 12f spacer is emitted even when there is no title, so the items always
                    // start below it.
                    androidx.compose.foundation.layout.b_2.e(composer, H0_2.e(emptyModifier, 12f))
                    val items = state.items
                    composerImpl.a0(799276000)
                    // When items is null no rows are emitted, but the a0(799276000) group is still
                    // entered and then closed by the p(false) after the if.
                    if (items != null) {
                        // Each item is drawn by InsightRows.insightItemRow with the shared
                        // onSelect. It is followed by a per-item a0(799281876) group that holds
                        // the optional divider and is closed by p(false) in every iteration.
                        items.forEachIndexed { index, item ->
                            InsightRows.insightItemRow(item, onSelect, null, composer, 0)
                            composerImpl.a0(799281876)
                            // The limit comes from state.items read again, not from items. With 3
                            // items, dividers follow indexes 0 and 1 but not 2. If the re-read
                            // gives null, the limit is 0 - 1 = -1 and no divider is drawn.
                            val currentItems = state.items
                            // Divider between rows, not after the last one
                            if (index < (currentItems?.size ?: 0) - 1) {
                                // The divider modifier is built from emptyModifier with 0.0f and
                                // 4f. Its colour is field A of the colour set from k(T_2.a),
                                // passed to v_2.b with 0.3f.
                                val dividerModifier = androidx.compose.foundation.layout.b_2.u(
                                    emptyModifier, 0.0f, 4f,
                                    1,
                                )
                                val localColors: f1_2 = T_2.a
                                androidx.compose.material3.e_2.j(
                                    0.0f, 6, 2,
                                    androidx.compose.ui.graphics.v_2.b(
                                        0.3f,
                                        (composerImpl.k(localColors) as Q_2).A,
                                    ),
                                    composer, dividerModifier,
                                )
                            }
                            composerImpl.p(false)
                        }
                    }
                    // The first call closes the items group; the second closes the column opened
                    // by the first e0().
                    composerImpl.p(false)
                    composerImpl.p(true)
                }
            }
        }
        // Every branch, including the skip path, ends here and returns Unit.
        return Unit
    }
}
