package com.ralvolia.feature.search3.ui.components.misc

import E.i_2
import E.r_2

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.H0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.P_2
import androidx.compose.foundation.layout.j_2
import androidx.compose.foundation.layout.o_2
import androidx.compose.foundation.layout.t0_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.pager.y_2
import androidx.compose.material3.B
import androidx.compose.material3.C
import androidx.compose.material3.F2_2
import androidx.compose.material3.Q_2
import androidx.compose.material3.S3_2
import androidx.compose.material3.T_2
import androidx.compose.material3.U3_2
import androidx.compose.material3.v3_2
import androidx.compose.runtime.M_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.p_2
import androidx.compose.ui.graphics.a0_2
import androidx.compose.ui.graphics.v_2
import androidx.compose.ui.q_2
import androidx.compose.ui.t_2

import colorutil.parseColor
import com.ralvolia.core.ui.components.lists.ListPageContentLambda
import com.ralvolia.feature.notes.ui.ZeroArgLambda
import com.ralvolia.feature.review.dialog.components.SectionRestartLambda
import com.ralvolia.feature.review.dialog.screens.faq.CardRestartLambda
import com.ralvolia.feature.search3.data.model.ContentPadding
import com.ralvolia.feature.search3.data.model.Divider
import com.ralvolia.feature.search3.data.model.Spacer
import icons.IconContentLambda
import lambdas.ItemsContentLambda
import locals.LocalContentPadding

/**
 * Shows content in a card whose shape always takes the card default. Colors and elevation take
 * defaults only when their defaults bits (4 and 8) are set.
 */
public fun Container(
    modifier: t_2?,
    shape: a0_2?,
    colors: B?,
    elevation: C?,
    content: androidx.compose.runtime.internal.a_2,
    composer: l_2?,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as p_2
    composerImpl.c0(514427263)
    // The shape slot is set to 0x10 without comparing, because the passed shape is replaced
    // anyway. Colors and elevation are compared only when the caller supplied them.
    val dirty = (changed or (if (composerImpl.g(modifier)) 4 else 2) or 0x10
            or (if ((defaults and 4) == 0 && composerImpl.g(colors)) 256 else 128)
            or (if ((defaults and 8) == 0 && composerImpl.g(elevation)) 2048 else 1024))
    val currentShape: a0_2?
    val currentColors: B?
    val currentElevation: C?
    if ((dirty and 0x2493) == 9362 && composerImpl.B()) {
        // The skip branch is taken only when the masked bits equal 9362. That needs bit 0 clear
        // and the low bit set in all five parameter slots.
        composerImpl.T()
        currentShape = shape
        currentColors = colors
        currentElevation = elevation
    } else {
        composerImpl.V()
        val dirtyAfterDefaults: Int
        if ((changed and 1) != 0 && !composerImpl.z()) {
            composerImpl.T()
            // When the caller's values are kept, the shape slot is cleared. Defaulted colors and
            // elevation also have their slots cleared, so no stale flag is passed down.
            var skippedDirty = dirty and 0x70.inv()
            if ((defaults and 4) != 0) {
                skippedDirty = dirty and 0x3f0.inv()
            }
            currentShape = shape
            currentColors = colors
            dirtyAfterDefaults = if ((defaults and 8) != 0) skippedDirty and 0x1c00.inv() else skippedDirty
            currentElevation = elevation
        } else {
            // The shape always takes the card default unless this call is skipped.
            currentShape = F2_2.b(r_2.c, composerImpl)
            var updatedDirty = dirty and 0x70.inv()
            if ((defaults and 4) != 0) {
                currentColors = androidx.compose.material3.e_2.D(composerImpl)
                updatedDirty = dirty and 0x3f0.inv()
            } else {
                currentColors = colors
            }
            if ((defaults and 8) != 0) {
                currentElevation = androidx.compose.material3.e_2.E()
                updatedDirty = updatedDirty and 0x1c00.inv()
            } else {
                currentElevation = elevation
            }
            dirtyAfterDefaults = updatedDirty
        }
        composerImpl.q()
        // Bit 0 is dropped before the flags go to the card.
        androidx.compose.material3.e_2.f(
            modifier,
            currentShape,
            currentColors,
            currentElevation,
            content,
            composerImpl,
            0xfffe and dirtyAfterDefaults,
            0
        )
    }
    val scope = composerImpl.t()
    if (scope != null) {
        // The restart lambda receives the resolved shape, colors and elevation, not the raw
        // arguments.
        scope.d = CardRestartLambda(modifier, currentShape, currentColors, currentElevation, content, changed, defaults)
    }
}

public fun ClickableContainer(
    modifier: t_2?,
    onClick: Function0<*>?,
    shape: a0_2?,
    colors: B?,
    elevation: C?,
    content: androidx.compose.runtime.internal.a_2,
    composer: l_2?,
    changed: Int,
    defaults: Int
) {
    var currentModifier = modifier
    val composerImpl = composer as p_2
    composerImpl.c0(-479363381)
    // defaults bit 1 means modifier, bit 4 shape. A defaulted modifier gets slot value 6 and is
    // later replaced by q_2.a.
    val modifierDefault = defaults and 1
    var dirty: Int
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (composerImpl.g(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.i(onClick)) 32 else 16)
    }
    var currentShape: a0_2?
    if ((changed and 0x180) == 0) {
        val shapeBits: Int
        if ((defaults and 4) == 0) {
            currentShape = shape
            if (composerImpl.g(shape)) {
                shapeBits = 256
            } else {
                shapeBits = 128
            }
        } else {
            currentShape = shape
            shapeBits = 128
        }
        dirty = dirty or shapeBits
    } else {
        currentShape = shape
    }
    // Colors and elevation slots are forced to "same" because both values are always replaced
    // below. 0xfc00 later clears both slots.
    if ((changed and 0xc00) == 0) {
        dirty = dirty or 0x400
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or 0x2000
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.i(content)) 131072 else 65536)
    }
    val usedModifier: t_2?
    val usedElevation: C?
    val usedColors: B?
    if ((0x12493 and dirty) == 74898 && composerImpl.B()) {
        composerImpl.T()
        usedModifier = currentModifier
        usedColors = colors
        usedElevation = elevation
    } else {
        composerImpl.V()
        val dirtyAfterDefaults: Int
        if ((changed and 1) != 0 && !composerImpl.z()) {
            composerImpl.T()
            usedModifier = currentModifier
            // A defaulted shape has its slot (0x380) cleared, because the passed value is not the
            // caller's.
            dirtyAfterDefaults = (if ((defaults and 4) != 0) dirty and 0x380.inv() else dirty) and 0xfc00.inv()
            usedElevation = elevation
            usedColors = colors
        } else {
            if (modifierDefault != 0) {
                currentModifier = q_2.a
            }
            if ((defaults and 4) != 0) {
                currentShape = F2_2.b(r_2.c, composerImpl)
                dirty = dirty and 0x380.inv()
            }
            // Colors and elevation always take the card defaults unless this call is skipped.
            usedColors = androidx.compose.material3.e_2.D(composerImpl)
            usedElevation = androidx.compose.material3.e_2.E()
            usedModifier = currentModifier
            dirtyAfterDefaults = dirty and 0xfc00.inv()
        }
        composerImpl.q()
        // A clickable card when there is a click handler, a plain card otherwise.
        if (onClick != null) {
            composerImpl.a0(845868016)
            // Flags are moved to the clickable card's slot layout. shr 3 moves onClick from bits
            // 4-6 to 1-3. shl 3 moves modifier from 1-3 to 4-6 and shape from 7-9 to 10-12. shl 6
            // moves content from 16-18 to 22-24.
            val shiftedLeft = dirtyAfterDefaults shl 3
            androidx.compose.material3.e_2.g(
                onClick,
                usedModifier,
                false,
                currentShape,
                usedColors,
                usedElevation,
                null,
                content,
                composerImpl,
                ((dirtyAfterDefaults shr 3) and 0xe) or (shiftedLeft and 0x70) or (shiftedLeft and 0x1c00)
                        or ((dirtyAfterDefaults shl 6) and 0x1c00000),
                68
            )
            composerImpl.p(false)
        } else {
            composerImpl.a0(846095215)
            // Flags are moved to the plain card's layout. modifier stays in bits 1-3, shape moves
            // from 7-9 to 4-6, and content from 16-18 to 13-15. onClick has no slot here.
            val shiftedRight = dirtyAfterDefaults shr 3
            androidx.compose.material3.e_2.f(
                usedModifier,
                currentShape,
                usedColors,
                usedElevation,
                content,
                composerImpl,
                (dirtyAfterDefaults and 0xe) or (shiftedRight and 0x70) or (shiftedRight and 0xe000),
                0
            )
            composerImpl.p(false)
        }
    }
    val scope = composerImpl.t()
    if (scope != null) {
        // The stored lambda carries the resolved modifier, shape, colors and elevation.
        scope.d = ComposableRestartLambda(usedModifier, onClick, currentShape, usedColors, usedElevation, content, changed, defaults)
    }
}

/**
 * Lays listItems out at full width with the given arrangements and alignment.
 */
public fun ListItemColumn(
    listItems: List<*>,
    listItem: androidx.compose.runtime.internal.a_2,
    modifier: t_2?,
    horizontalArrangement: androidx.compose.foundation.layout.h_2?,
    verticalArrangement: j_2?,
    itemVerticalAlignment: androidx.compose.ui.l_2?,
    maxItemsInEachRow: Int,
    maxLines: Int,
    composer: l_2?,
    changed: Int
) {
    var currentMaxItemsInEachRow = maxItemsInEachRow
    var currentMaxLines = maxLines
    val composerImpl = composer as p_2
    composerImpl.c0(1624116926)
    // Each parameter owns a 3-bit slot above bit 0. 4, 32, 256 and so on mark a changed value, and
    // 2, 16, 128 an equal one. 0xd80000 writes 0b011 into the slots at bits 19-21 and 22-24.
    val dirty = (changed or (if (composerImpl.i(listItems)) 4 else 2) or (if (composerImpl.g(modifier)) 256 else 128)
            or (if (composerImpl.g(horizontalArrangement)) 2048 else 1024)
            or (if (composerImpl.g(verticalArrangement)) 16384 else 8192) or 0xd80000)
    if ((0x492493 and dirty) == 4793490 && composerImpl.B()) {
        composerImpl.T()
    } else {
        // Shifting by 6 lines the arrangement slots up with the layout call's flag layout.
        val shiftedDirty = dirty shr 6
        // Emit the box node with its measure policy, locals and modifier.
        val measurePolicy = o_2.d(androidx.compose.ui.e_2.e, false)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.m()
        val materializedModifier = androidx.compose.ui.a_2.c(composerImpl, modifier)
        val createNode = androidx.compose.ui.node.g_2.b
        composerImpl.e0()
        if (composerImpl.O) {
            composerImpl.l(createNode)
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
        // The maxItemsInEachRow and maxLines arguments are not read here; the layout always gets
        // Int.MAX_VALUE for both. The flag moves horizontalArrangement from bits 10-12 to 4-6 and
        // verticalArrangement from 13-15 to 7-9.
        P_2.c(
            H0_2.c(q_2.a, 1.0f),
            horizontalArrangement,
            verticalArrangement,
            itemVerticalAlignment,
            Int.MAX_VALUE,
            Int.MAX_VALUE,
            androidx.compose.runtime.internal.b_2.e(-904890893, ItemsContentLambda(7, listItems, listItem), composerImpl),
            composerImpl,
            (shiftedDirty and 0x380) or ((shiftedDirty and 0x70) or 0x180006) or 0x36c00,
            0
        )
        composerImpl.p(true)
        // Once composed, rows and lines are always unbounded.
        currentMaxItemsInEachRow = Int.MAX_VALUE
        currentMaxLines = Int.MAX_VALUE
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = ComposableRestartLambda(
            listItems,
            listItem,
            modifier,
            horizontalArrangement,
            verticalArrangement,
            itemVerticalAlignment,
            currentMaxItemsInEachRow,
            currentMaxLines,
            changed
        )
    }
}

/**
 * Shows an icon and label inside a ClickableContainer. A null onClick gives a plain card.
 */
fun LabeledButton(
    icon: Any?,
    label: String,
    iconTint: v_2?,
    iconClick: Function0<*>?,
    onClick: Function0<*>?,
    composer: l_2?,
    changed: Int,
    defaults: Int
) {
    var currentTint = iconTint
    var currentIconClick = iconClick
    val composerImpl = composer as p_2
    composerImpl.c0(-1705518452)
    var dirty = if ((changed and 6) == 0) ((if (composerImpl.i(icon)) 4 else 2) or changed) else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.g(label)) 32 else 16)
    }
    // defaults bit 4 makes the tint null. Bit 8 replaces iconClick with a stored no-argument
    // lambda, and marks its slot 0xc00.
    val tintDefault = defaults and 4
    if (tintDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.g(iconTint)) 256 else 128)
    }
    val iconClickDefault = defaults and 8
    if (iconClickDefault != 0) {
        dirty = dirty or 0xc00
    } else {
        dirty = dirty or (if (composerImpl.i(iconClick)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.i(onClick)) 16384 else 8192)
    }
    if ((dirty and 0x2493) == 9362 && composerImpl.B()) {
        composerImpl.T()
    } else {
        if (tintDefault != 0) {
            currentTint = null
        }
        // The default icon click is created once and then read back on later compositions, so its
        // instance stays the same.
        if (iconClickDefault != 0) {
            composerImpl.a0(1141894000)
            var remembered: Any? = composerImpl.N()
            if (remembered === androidx.compose.runtime.k.a) {
                remembered = ZeroArgLambda(14)
                composerImpl.l0(remembered)
            }
            currentIconClick = remembered as Function0<*>
            composerImpl.p(false)
        }
        // defaults 29 marks modifier, shape, colors and elevation as defaulted. shr 9 moves
        // onClick from bits 13-15 to ClickableContainer's onClick slot at 4-6. 0x30000 marks the
        // content slot 0b011.
        ClickableContainer(
            null,
            onClick,
            null,
            null,
            null,
            androidx.compose.runtime.internal.b_2.e(
                -789413286,
                LabeledButtonContentLambda(icon, currentIconClick, currentTint, label),
                composerImpl
            ),
            composerImpl,
            ((dirty shr 9) and 0x70) or 0x30000,
            29
        )
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = LabeledButtonRestartLambda(icon, label, currentTint, currentIconClick, onClick, changed, defaults)
    }
}

/**
 * Shows an optional header row of title and trailing icon above content in a full-width column.
 */
public fun TitledRow(
    title: String?,
    trailingIcon: androidx.work.impl.model.c_2?,
    content: androidx.compose.runtime.internal.a_2,
    composer: l_2?,
    changed: Int,
    defaults: Int
) {
    var currentTrailingIcon = trailingIcon
    val composerImpl = composer as p_2
    composerImpl.c0(-1800573403)
    var dirty = if ((changed and 6) == 0) (changed or (if (composerImpl.g(title)) 4 else 2)) else changed
    // defaults bit 2 makes trailingIcon null, and its slot is forced to 0x30.
    val trailingIconDefault = defaults and 2
    if (trailingIconDefault != 0) {
        dirty = dirty or 0x30
    } else {
        dirty = dirty or (if (composerImpl.g(trailingIcon)) 32 else 16)
    }
    if ((dirty and 0x93) == 146 && composerImpl.B()) {
        composerImpl.T()
    } else {
        if (trailingIconDefault != 0) {
            currentTrailingIcon = null
        }
        val companion = q_2.a
        val columnModifier = H0_2.c(companion, 1.0f)
        val columnPolicy = u_2.a(
            androidx.compose.foundation.layout.k.h(8f),
            androidx.compose.ui.e_2.m,
            composerImpl,
            6
        )
        // Emit the column node with its measure policy, locals and modifier.
        val columnKeyHash = composerImpl.P
        val columnLocals = composerImpl.m()
        val columnMaterialized = androidx.compose.ui.a_2.c(composerImpl, columnModifier)
        val createNode = androidx.compose.ui.node.g_2.b
        composerImpl.e0()
        if (composerImpl.O) {
            composerImpl.l(createNode)
        } else {
            composerImpl.o0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.g_2.g
        androidx.compose.runtime.c_2.x(composerImpl, columnPolicy, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.g_2.f
        androidx.compose.runtime.c_2.x(composerImpl, columnLocals, setLocals)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
        if (composerImpl.O || composerImpl.N() != columnKeyHash) {
            A3.b_2.A(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
        }
        val setModifier = androidx.compose.ui.node.g_2.d
        androidx.compose.runtime.c_2.x(composerImpl, columnMaterialized, setModifier)
        // The header row is shown only for a non-empty title.
        val header = if (title != null && title.length > 0) title else null
        // A null or empty title emits no header row, and the trailing icon is then not shown
        // either.
        composerImpl.a0(-1445912270)
        if (header != null) {
            val rowBase = H0_2.c(companion, 1.0f)
            // The same 40 height is used for the header row and the icon button. The row's
            // horizontal inset comes from LocalContentPadding.
            val headerHeight = 40f
            val rowModifier = androidx.compose.foundation.layout.b_2.u(
                H0_2.e(rowBase, headerHeight),
                (composerImpl.k(LocalContentPadding) as ContentPadding).horizontal.a,
                0.0f,
                2
            )
            val rowPolicy = B0_2.a(
                androidx.compose.foundation.layout.k.g,
                androidx.compose.ui.e_2.k,
                composerImpl,
                54
            )
            val rowKeyHash = composerImpl.P
            val rowLocals = composerImpl.m()
            val rowMaterialized = androidx.compose.ui.a_2.c(composerImpl, rowModifier)
            composerImpl.e0()
            if (composerImpl.O) {
                composerImpl.l(createNode)
            } else {
                composerImpl.o0()
            }
            androidx.compose.runtime.c_2.x(composerImpl, rowPolicy, setMeasurePolicy)
            androidx.compose.runtime.c_2.x(composerImpl, rowLocals, setLocals)
            if (composerImpl.O || composerImpl.N() != rowKeyHash) {
                A3.b_2.A(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.c_2.x(composerImpl, rowMaterialized, setModifier)
            if (!(1.0f > 0.0)) {
                x.a_2.a("invalid weight; must be greater than zero")
            }
            val element = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
            val textStyle = (composerImpl.k(U3_2.a) as S3_2).k
            v3_2.b(
                title,
                element,
                0L,
                0L,
                null,
                androidx.compose.ui.text.font.v_2.p,
                null,
                0L,
                null,
                null,
                0L,
                2,
                false,
                1,
                0,
                null,
                textStyle,
                composerImpl,
                (dirty and 0xe) or 0x30000,
                3120,
                55260
            )
            composerImpl.a0(1171285836)
            if (currentTrailingIcon != null) {
                val iconModifier = H0_2.e(companion, headerHeight)
                composerImpl.a0(-1457495031)
                // The click lambda is rebuilt only when the trailingIcon slot reads 32. A
                // defaulted icon has slot 0x30, so its lambda is built once.
                val trailingIconChanged = (dirty and 0x70) == 32
                var remembered: Any? = composerImpl.N()
                if (trailingIconChanged || remembered === androidx.compose.runtime.k.a) {
                    remembered = TrailingIconClickLambda(currentTrailingIcon, 1)
                    composerImpl.l0(remembered)
                }
                val onIconClick = remembered as Function0<*>
                composerImpl.p(false)
                androidx.compose.material3.e_2.q(
                    onIconClick,
                    iconModifier,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    androidx.compose.runtime.internal.b_2.e(-827496586, IconContentLambda(currentTrailingIcon, 9), composerImpl),
                    composerImpl,
                    805306416,
                    508
                )
            }
            composerImpl.p(false)
            composerImpl.p(true)
        }
        composerImpl.p(false)
        // Content is emitted after the header inside the same column, so it always sits below it.
        content.invoke(composerImpl, 6)
        composerImpl.p(true)
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = SectionRestartLambda(title, currentTrailingIcon, content, changed, defaults, 1)
    }
}

/**
 * Draws a full-width line inside a box padded by the divider's horizontal and vertical padding.
 */
public fun DividerLine(divider: Divider, composer: l_2?, changed: Int) {
    val composerImpl = composer as p_2
    composerImpl.c0(801176223)
    if ((((if (composerImpl.g(divider)) 4 else 2) or changed) and 3) == 2 && composerImpl.B()) {
        composerImpl.T()
    } else {
        val boxModifier = androidx.compose.foundation.layout.b_2.t(
            H0_2.c(q_2.a, 1.0f),
            divider.paddingHorizontal.a,
            divider.paddingVertical.a
        )
        // Emit the box node with its measure policy, locals and modifier.
        val measurePolicy = o_2.d(androidx.compose.ui.e_2.a, false)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.m()
        val materializedModifier = androidx.compose.ui.a_2.c(composerImpl, boxModifier)
        val createNode = androidx.compose.ui.node.g_2.b
        composerImpl.e0()
        if (composerImpl.O) {
            composerImpl.l(createNode)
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
        val thickness = divider.thickness
        // Thickness is never below what a0.f_2(1f) gives; thinner values are raised to it.
        val lineThickness = thickness.coerceAtLeast(a0.f_2(1f)).a
        val color = divider.color
        composerImpl.a0(941266993)
        val parsedColor: v_2?
        if (color == null) {
            parsedColor = null
        } else {
            // A null color string skips parsing. It and a null parse result both fall back to the
            // theme color below.
            parsedColor = parseColor(color, composerImpl)
        }
        composerImpl.p(false)
        composerImpl.a0(941266553)
        // Without a usable color the theme color is used.
        val lineColor: Long
        if (parsedColor == null) {
            val defaultThickness = androidx.compose.material3.H0_2.a
            lineColor = T_2.f(i_2.a, composerImpl)
        } else {
            lineColor = parsedColor.a
        }
        composerImpl.p(false)
        androidx.compose.material3.e_2.j(lineThickness, 0, 1, lineColor, composerImpl, null)
        composerImpl.p(true)
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = ModelRestartLambda(divider, changed, 0)
    }
}

/**
 * Draws one dot per page in a centered row.
 */
public fun PageIndicator(
    pagesCount: Int,
    currentPage: Int,
    dotSize: Float,
    dotSpacing: Float,
    activeColor: Long,
    inactiveColor: Long,
    composer: l_2?,
    changed: Int
) {
    var currentDotSize = dotSize
    var currentDotSpacing = dotSpacing
    var currentActiveColor = activeColor
    var currentInactiveColor = inactiveColor
    val composerImpl = composer as p_2
    composerImpl.c0(-1009301359)
    // 0x12d80 fills the four style slots, whose arguments are replaced unless bit 0 of changed is
    // set.
    if (((changed or (if (composerImpl.e(pagesCount)) 4 else 2) or (if (composerImpl.e(currentPage)) 32 else 16) or 0x12d80)
                and 0x12493) == 74898 && composerImpl.B()
    ) {
        composerImpl.T()
    } else {
        composerImpl.V()
        if ((changed and 1) != 0 && !composerImpl.z()) {
            composerImpl.T()
        } else {
            // Size, spacing and colors always take these defaults unless this call is skipped.
            currentDotSize = 6f
            currentDotSpacing = 4f
            val colorSchemeLocal = T_2.a
            currentActiveColor = (composerImpl.k(colorSchemeLocal) as Q_2).A
            // The inactive color is built from the same scheme color as the active one, with 0.5f.
            currentInactiveColor = v_2.b(0.5f, (composerImpl.k(colorSchemeLocal) as Q_2).A)
        }
        composerImpl.q()
        val center = androidx.compose.ui.e_2.e
        val companion = q_2.a
        val rowModifier = H0_2.u(companion, center, 2)
        val rowPolicy = B0_2.a(
            androidx.compose.foundation.layout.k.h(currentDotSpacing),
            androidx.compose.ui.e_2.j,
            composerImpl,
            0
        )
        // Emit the row node with its measure policy, locals and modifier.
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.m()
        val materializedModifier = androidx.compose.ui.a_2.c(composerImpl, rowModifier)
        val createNode = androidx.compose.ui.node.g_2.b
        composerImpl.e0()
        if (composerImpl.O) {
            composerImpl.l(createNode)
        } else {
            composerImpl.o0()
        }
        androidx.compose.runtime.c_2.x(composerImpl, rowPolicy, androidx.compose.ui.node.g_2.g)
        androidx.compose.runtime.c_2.x(composerImpl, localMap, androidx.compose.ui.node.g_2.f)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
        if (composerImpl.O || composerImpl.N() != compositeKeyHash) {
            A3.b_2.A(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.compose.runtime.c_2.x(composerImpl, materializedModifier, androidx.compose.ui.node.g_2.d)
        composerImpl.a0(-1817425456)
        // A count of zero or less draws no dots.
        for (index in 0 until pagesCount) {
            // A currentPage outside 0 until pagesCount leaves every dot inactive.
            val dotColor = if (currentPage == index) currentActiveColor else currentInactiveColor
            o_2.a(
                H0_2.n(
                    androidx.compose.foundation.i_2.h(
                        androidx.compose.ui.draw.a_2.c(companion, y.k.a),
                        dotColor,
                        androidx.compose.ui.graphics.d_2.a
                    ),
                    currentDotSize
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
        scope.d = PageIndicatorRestartLambda(
            pagesCount,
            currentPage,
            currentDotSize,
            currentDotSpacing,
            currentActiveColor,
            currentInactiveColor,
            changed
        )
    }
}

/**
 * Shows pagerItems on a pager that starts deep in its page range. pagerItems must not be empty:
 * with size 0 the remainder for the initial page throws ArithmeticException. The initial page is
 * always a multiple of the item count, so initialPage % size == 0. For 10 items, 1073741823 % 10 =
 * 3 gives 1073741820; for 3 items the remainder is 0 and the page is 1073741823 itself.
 */
fun InfiniteHorizontalPager(
    pagerItems: List<*>,
    padding: t0_2?,
    pageSize: androidx.compose.foundation.pager.i_2?,
    pageSpacing: Float,
    onItemSelect: Function1<*, *>?,
    pageContent: androidx.compose.runtime.internal.a_2,
    composer: l_2?,
    changed: Int
) {
    val composerImpl = composer as p_2
    composerImpl.c0(856409280)
    var dirty = if ((changed and 6) == 0) ((if (composerImpl.i(pagerItems)) 4 else 2) or changed) else changed
    // The pageSize slot is forced to 0x180 because the argument is never read; the pager always
    // gets fillPageSize.
    dirty = (if ((changed and 0x30) == 0) dirty or (if (composerImpl.g(padding)) 32 else 16) else dirty) or 0x180
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.d(pageSpacing)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.i(onItemSelect)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.i(pageContent)) 131072 else 65536)
    }
    val currentPageSize: androidx.compose.foundation.pager.i_2?
    if ((0x12493 and dirty) == 74898 && composerImpl.B()) {
        composerImpl.T()
        currentPageSize = pageSize
    } else {
        // Initial page: the largest multiple of the item count not above 1073741823.
        val initialPage = 1073741823 - 1073741823 % pagerItems.size
        composerImpl.a0(-434029126)
        var remembered: Any? = composerImpl.N()
        val empty = androidx.compose.runtime.k.a
        if (remembered === empty) {
            remembered = ZeroArgLambda(15)
            composerImpl.l0(remembered)
        }
        val pageCountProvider = remembered as Function0<*>
        composerImpl.p(false)
        // The page-count provider is stored once on first composition and reused, so its instance
        // never changes between compositions.
        val pagerState = y_2.b(initialPage, 384, 2, composerImpl, pageCountProvider)
        composerImpl.a0(-434027162)
        // The effect is rebuilt when the pager state differs, when the onItemSelect slot reports
        // changed (16384), or when pagerItems differs. Otherwise the stored block is kept.
        val invalid = composerImpl.g(pagerState) or ((0xe000 and dirty) == 16384) or composerImpl.i(pagerItems)
        var effect: Any? = composerImpl.N()
        if (invalid || effect === empty) {
            effect = `PagerKt$InfiniteHorizontalPager$2$1`(pagerState, onItemSelect, pagerItems, null)
            composerImpl.l0(effect)
        }
        val effectBlock = effect as Function2<*, *, *>
        composerImpl.p(false)
        M_2.d(composerImpl, pagerState, effectBlock)
        val pageLambda = androidx.compose.runtime.internal.b_2.e(
            -1666432417,
            ListPageContentLambda(pageContent, pagerItems),
            composerImpl
        )
        val fillPageSize = androidx.compose.foundation.pager.h_2.a
        androidx.compose.foundation.pager.d_2.a(
            pagerState,
            null,
            padding,
            fillPageSize,
            0,
            pageSpacing,
            null,
            null,
            false,
            false,
            null,
            null,
            null,
            null,
            pageLambda,
            composerImpl,
            ((dirty shl 3) and 0x1f80) or ((dirty shl 6) and 0x70000),
            24576,
            16338
        )
        // The restart lambda receives fillPageSize, not the caller's pageSize, once this branch
        // runs.
        currentPageSize = fillPageSize
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = PagerRestartLambda(pagerItems, padding, currentPageSize, pageSpacing, onItemSelect, pageContent, changed)
    }
}

/**
 * Takes the full width and spacer.height as its height; nothing is drawn.
 */
public fun VerticalSpacer(spacer: Spacer, composer: l_2?, changed: Int) {
    val composerImpl = composer as p_2
    composerImpl.c0(-1537398328)
    if ((((if (composerImpl.g(spacer)) 4 else 2) or changed) and 3) == 2 && composerImpl.B()) {
        composerImpl.T()
    } else {
        androidx.compose.foundation.layout.b_2.e(
            composerImpl,
            H0_2.e(H0_2.c(q_2.a, 1.0f), spacer.height.a)
        )
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = ModelRestartLambda(spacer, changed, 1)
    }
}
