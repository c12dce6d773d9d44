/*
 * Draws the icon for one suggestion row, picking between two kinds of item by the index given at
 * construction. Index 0 treats the item as an AppFeatureSuggestItem and passes its icon and label
 * to coil.compose.b_2.a. Every other index treats it as a CustomSuggestItem: it turns the icon
 * into a painter with coil.compose.b_2.j, works out a tint and draws both with h1_2.a. The
 * instance is itself the composable lambda, and callers invoke it with a q_2 scope, a Composer
 * that must be a ComposerImpl, and an Int of flags.
 */
package com.ralvolia.feature.search3.ui.components.suggest

import android.content.Context
import androidx.compose.foundation.layout.q_2
import androidx.compose.material3.h1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.graphics.v_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import coil.compose.m_2
import com.ralvolia.core.theme.ThemeAttrs
import com.ralvolia.feature.search.api.suggest.CustomSuggestItem
import com.ralvolia.feature.search2.ui.main.suggest.AppFeatureSuggestItem
import suggestions.Suggestion

/**
 * item and index must agree: index 0 needs an AppFeatureSuggestItem and any other index a
 * CustomSuggestItem, or the cast in invoke throws ClassCastException.
 */
class SuggestItemContent(
    @JvmField val item: Suggestion,
    @JvmField val index: Int
) : Function3<q_2, Composer, Int, Unit> {

    override fun invoke(p1: q_2, p2: Composer, p3: Int) {
        // Both branches share the flag test (p3 and 0x11) == 16, which holds only when bit 0x10 is
        // set and bit 0x01 is clear. For example, p3 = 0x10 gives 16 and passes, while p3 = 0x11
        // gives 17 and goes straight to drawing. B() is consulted only after the mask test passes.
        when (index) {
            0 -> {
                // Skip when nothing changed and the composer allows skipping
                if ((p3 and 0x11) == 16 && (p2 as ComposerImpl).B()) {
                    (p2 as ComposerImpl).T()
                } else {
                    // The content description is the label followed by " Icon", so a label of Maps
                    // becomes "Maps Icon".
                    val item = this.item as AppFeatureSuggestItem
                    // Content for AppFeatureSuggestItem
                    coil.compose.b_2.a(
                        item.info.icon,
                        "${item.info.label} Icon",
                        null,
                        null,
                        null,
                        null,
                        null,
                        0.0f,
                        null,
                        0,
                        p2,
                        0,
                        1020
                    )
                }
            }
            else -> {
                if ((p3 and 0x11) == 16 && (p2 as ComposerImpl).B()) {
                    (p2 as ComposerImpl).T()
                } else {
                    val item = this.item as CustomSuggestItem
                    val painter: m_2 = coil.compose.b_2.j(item.icon, null, p2, 0, 30)
                    val composer = p2 as ComposerImpl
                    composer.a0(1784026958)
                    // Tint from the theme attribute if one is set
                    val tint = if (item.tintAttr != 0) {
                        // A non-zero tintAttr is looked up with ThemeAttrs.getColorAttr, using the
                        // Context read through composer.k(AndroidCompositionLocals_androidKt.b),
                        // and the result is passed through d_2.c. A tintAttr of zero falls back to
                        // v_2.m.
                        androidx.compose.ui.graphics.d_2.c(
                            ThemeAttrs.getColorAttr(
                                composer.k(AndroidCompositionLocals_androidKt.b) as Context,
                                item.tintAttr
                            )
                        )
                    } else {
                        v_2.m
                    }
                    composer.p(false)
                    h1_2.a(painter, null, null, tint, composer, 48, 4)
                }
            }
        }
    }
}
