/*
 * Supplies the leading icons for search suggestions: each SuggestItemIconSet instance is a
 * composable lambda whose index picks one of five drawings. The link, history and remove-circle
 * vectors are built here from path data by extension getters on the companion. Each getter caches
 * its ImageVector in a static field held elsewhere, so the path runs once. The search and trending
 * vectors come from le.b_2.F() and com.amplitude.android.utilities.f_2.G(). invoke passes the
 * vector, a fixed content description and the composer to h1_2.b. Only the remove icon passes a
 * color read from the color scheme; the others pass 0L.
 */
package com.ralvolia.feature.search3.ui.components.suggest

import androidx.compose.foundation.layout.q_2
import androidx.compose.material3.Q_2
import androidx.compose.material3.T_2
import androidx.compose.material3.h1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.f1_2
import androidx.compose.ui.graphics.c0_2
import androidx.compose.ui.graphics.v_2
import androidx.compose.ui.graphics.vector.H_2
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.e_2

// Builds the "Filled.Link" vector on first use and caches it.
val SuggestItemIconSet.Companion.linkIcon: ImageVector
    get() {
        // The build below runs only while a.b_2.c is null. After the store at the end of the
        // block, every call returns that same instance.
        var icon = a.b_2.c
        if (icon == null) {
            // All path coordinates below stay between 0 and 24, the same span as the four 24.0f
            // arguments.
            val builder = e_2("Filled.Link", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val emptyPath = H_2.a
            val fill = c0_2(v_2.b)
            // The calls on path fall into three groups, each opened by path.k and ended by
            // path.a(). The collected path.a then goes to e_2.a together with the fill.
            val path = Z2.c_2(1)
            path.k(3.9f, 12.0f)
            path.c(0.0f, -1.71f, 1.39f, -3.1f, 3.1f, -3.1f)
            path.h(4.0f)
            path.i(11.0f, 7.0f)
            path.i(7.0f, 7.0f)
            path.c(-2.76f, 0.0f, -5.0f, 2.24f, -5.0f, 5.0f)
            path.m(2.24f, 5.0f, 5.0f, 5.0f)
            path.h(4.0f)
            path.o(-1.9f)
            path.i(7.0f, 15.1f)
            path.c(-1.71f, 0.0f, -3.1f, -1.39f, -3.1f, -3.1f)
            path.a()
            path.k(8.0f, 13.0f)
            path.h(8.0f)
            path.o(-2.0f)
            path.i(8.0f, 11.0f)
            path.o(2.0f)
            path.a()
            path.k(17.0f, 7.0f)
            path.h(-4.0f)
            path.o(1.9f)
            path.h(4.0f)
            path.c(1.71f, 0.0f, 3.1f, 1.39f, 3.1f, 3.1f)
            path.m(-1.39f, 3.1f, -3.1f, 3.1f)
            path.h(-4.0f)
            path.i(13.0f, 17.0f)
            path.h(4.0f)
            path.c(2.76f, 0.0f, 5.0f, -2.24f, 5.0f, -5.0f)
            path.m(-2.24f, -5.0f, -5.0f, -5.0f)
            path.a()
            e_2.a(builder, path.a, 0, fill)
            icon = builder.b()
            // Writing the shared field is what lets later reads skip the build; without this
            // store, the vector would be rebuilt on every access.
            a.b_2.c = icon
        }
        return icon
    }

// Builds the "Filled.History" vector on first use and caches it.
val SuggestItemIconSet.Companion.historyIcon: ImageVector
    get() {
        // Same cache pattern, keyed on Z3.g_2.c. The calls below form two groups, each running
        // from path.k to path.a().
        var icon = Z3.g_2.c
        if (icon == null) {
            val builder = e_2("Filled.History", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val emptyPath = H_2.a
            val fill = c0_2(v_2.b)
            val path = Z2.c_2(1)
            path.k(13.0f, 3.0f)
            path.c(-4.97f, 0.0f, -9.0f, 4.03f, -9.0f, 9.0f)
            path.i(1.0f, 12.0f)
            path.j(3.89f, 3.89f)
            path.j(0.07f, 0.14f)
            path.i(9.0f, 12.0f)
            path.i(6.0f, 12.0f)
            path.c(0.0f, -3.87f, 3.13f, -7.0f, 7.0f, -7.0f)
            path.m(7.0f, 3.13f, 7.0f, 7.0f)
            path.m(-3.13f, 7.0f, -7.0f, 7.0f)
            path.c(-1.93f, 0.0f, -3.68f, -0.79f, -4.94f, -2.06f)
            path.j(-1.42f, 1.42f)
            path.b(8.27f, 19.99f, 10.51f, 21.0f, 13.0f, 21.0f)
            path.c(4.97f, 0.0f, 9.0f, -4.03f, 9.0f, -9.0f)
            path.m(-4.03f, -9.0f, -9.0f, -9.0f)
            path.a()
            path.k(12.0f, 8.0f)
            path.o(5.0f)
            path.j(4.28f, 2.54f)
            path.j(0.72f, -1.21f)
            path.j(-3.5f, -2.08f)
            path.i(13.5f, 8.0f)
            path.i(12.0f, 8.0f)
            path.a()
            e_2.a(builder, path.a, 0, fill)
            icon = builder.b()
            Z3.g_2.c = icon
        }
        return icon
    }

// Builds the "Filled.RemoveCircle" vector on first use and caches it.
val SuggestItemIconSet.Companion.removeIcon: ImageVector
    get() {
        // Cached in io.ktor.util.pipeline.i_2.b_4. The path has two groups of calls, each running
        // from path.k to path.a().
        var icon = io.ktor.util.pipeline.i_2.b_4
        if (icon == null) {
            val builder = e_2("Filled.RemoveCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val emptyPath = H_2.a
            val fill = c0_2(v_2.b)
            val path = Z2.c_2(1)
            path.k(12.0f, 2.0f)
            path.b(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
            path.m(4.48f, 10.0f, 10.0f, 10.0f)
            path.m(10.0f, -4.48f, 10.0f, -10.0f)
            path.l(17.52f, 2.0f, 12.0f, 2.0f)
            path.a()
            path.k(17.0f, 13.0f)
            path.i(7.0f, 13.0f)
            path.o(-2.0f)
            path.h(10.0f)
            path.o(2.0f)
            path.a()
            e_2.a(builder, path.a, 0, fill)
            icon = builder.b()
            io.ktor.util.pipeline.i_2.b_4 = icon
        }
        return icon
    }

/**
 * index selects the drawing in invoke: 0 and 1 draw the same search icon, 2 draws link, 3 history
 * and 4 trending. Index 5, and any value outside 0 to 4, falls through to the remove icon.
 */
class SuggestItemIconSet(@JvmField val index: Int) : Function3<q_2, Composer, Int, Unit> {

    /**
     * Six shared instances, one for each index from 0 to 5. Search and SearchAlt differ only in
     * index and render identically.
     */
    companion object {
        @JvmField
        val Search = SuggestItemIconSet(0)

        @JvmField
        val SearchAlt = SuggestItemIconSet(1)

        @JvmField
        val Link = SuggestItemIconSet(2)

        @JvmField
        val History = SuggestItemIconSet(3)

        @JvmField
        val TrendingUp = SuggestItemIconSet(4)

        @JvmField
        val RemoveIcon = SuggestItemIconSet(5)
    }

    override fun invoke(
        p1: q_2,
        p2: Composer,
        p3: Int
    ) {
        // Every branch first applies the same flag test, (p3 and 0x11) == 16. For example, p3 =
        // 0x10 passes and p3 = 0x11 (17) fails, and B() is consulted only on a pass. p2 must be a
        // ComposerImpl, or the cast throws.
        when (index) {
            0, 1 -> {
                // Skip when nothing changed and the composer allows skipping
                if ((p3 and 0x11) == 16 && (p2 as ComposerImpl).B()) {
                    (p2 as ComposerImpl).T()
                } else {
                    // le.b_2.F() supplies the vector for both index 0 and index 1.
                    h1_2.b(le.b_2.F(), "Search Icon", null, 0L, p2, 48, 12)
                }
            }
            2 -> {
                if ((p3 and 0x11) == 16 && (p2 as ComposerImpl).B()) {
                    (p2 as ComposerImpl).T()
                } else {
                    h1_2.b(SuggestItemIconSet.linkIcon, "Web Link Icon", null, 0L, p2, 48, 12)
                }
            }
            3 -> {
                if ((p3 and 0x11) == 16 && (p2 as ComposerImpl).B()) {
                    (p2 as ComposerImpl).T()
                } else {
                    h1_2.b(SuggestItemIconSet.historyIcon, "History Icon", null, 0L, p2, 48, 12)
                }
            }
            4 -> {
                if ((p3 and 0x11) == 16 && (p2 as ComposerImpl).B()) {
                    (p2 as ComposerImpl).T()
                } else {
                    // The trending vector comes from com.amplitude.android.utilities.f_2.G(), not
                    // from a getter defined alongside the others.
                    h1_2.b(com.amplitude.android.utilities.f_2.G(), "Trending Up Icon", null, 0L, p2, 48, 12)
                }
            }
            else -> {
                if ((p3 and 0x11) == 16 && (p2 as ComposerImpl).B()) {
                    (p2 as ComposerImpl).T()
                } else {
                    val icon = SuggestItemIconSet.removeIcon
                    // The color is the w field of the Q_2 value read through composer.k from
                    // T_2.a, so it follows whatever that local holds during composition. The last
                    // argument here is 4, where the other branches pass 12.
                    val colorSchemeLocal: f1_2 = T_2.a
                    h1_2.b(
                        icon,
                        "Remove Icon",
                        null,
                        ((p2 as ComposerImpl).k(colorSchemeLocal) as Q_2).w,
                        p2,
                        48,
                        4
                    )
                }
            }
        }
    }
}
