/*
 * Provides two preview-style composable lambdas selected by index. Index 0 renders a sample
 * suggestion row labelled "Sample Item", with a shared leading icon and a remembered click
 * handler. Any other index draws an outlined delete icon, colored from the color scheme. The
 * delete ImageVector is built from path data by an extension getter on the companion and cached in
 * a static field held elsewhere, so later compositions reuse one instance. invoke takes a
 * Composer, which must be a ComposerImpl, and an Int of flags.
 */
package com.ralvolia.feature.search3.ui.components.suggest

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
import androidx.compose.ui.graphics.vector.u_2
import com.ralvolia.feature.notes.ui.NavigationCallbacks
import suggestui.SuggestItemComponents

// Builds the "Outlined.Delete" vector on first use and caches it.
val SuggestPreviewContent.Companion.deleteIcon: ImageVector
    get() {
        // The vector is built only while com.amplitude.android.utilities.f_2.e is null. The store
        // at the end makes every later read return that instance.
        var icon = com.amplitude.android.utilities.f_2.e
        if (icon == null) {
            val builder = e_2("Outlined.Delete", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val emptyPath = H_2.a
            val fill = c0_2(v_2.b)
            val path = Z2.c_2(1)
            path.k(16.0f, 9.0f)
            path.o(10.0f)
            path.g(8.0f)
            path.n(9.0f)
            path.h(8.0f)
            // The u_2 node is appended directly to path.a, the same list later handed to e_2.a.
            // Its place in that list therefore depends on where this add sits among the
            // surrounding path calls.
            val node = u_2(-1.5f, -6.0f)
            val nodes = path.a
            nodes.add(node)
            path.h(-5.0f)
            path.j(-1.0f, 1.0f)
            path.g(5.0f)
            path.o(2.0f)
            path.h(14.0f)
            path.n(4.0f)
            path.h(-3.5f)
            path.j(-1.0f, -1.0f)
            path.a()
            path.k(18.0f, 7.0f)
            path.g(6.0f)
            path.o(12.0f)
            path.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            path.h(8.0f)
            path.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.n(7.0f)
            path.a()
            // nodes is path.a, so this passes both groups of calls (each running from path.k to
            // path.a()) along with the hand-added node.
            e_2.a(builder, nodes, 0, fill)
            icon = builder.b()
            com.amplitude.android.utilities.f_2.e = icon
        }
        return icon
    }

/**
 * index 0 draws the sample row; every other index, including 1, draws the delete icon.
 */
class SuggestPreviewContent(@JvmField val index: Int) : Function2<Composer, Int, Unit> {

    companion object {
        @JvmField
        val SamplePreview = SuggestPreviewContent(0)

        @JvmField
        val DeleteIcon = SuggestPreviewContent(1)
    }

    override fun invoke(
        p1: Composer,
        p2: Int
    ) {
        // The flag test here uses mask 3: (p2 and 3) == 2 passes for p2 = 2 and fails for 3 or 0.
        // B() is consulted only after the mask test passes.
        when (index) {
            0 -> {
                // Skip when nothing changed and the composer allows skipping
                if ((p2 and 3) == 2 && (p1 as ComposerImpl).B()) {
                    (p1 as ComposerImpl).T()
                } else {
                    val leadingIcon: androidx.compose.runtime.internal.a_2 = SuggestItemSingletons.sampleLeadingIcon
                    val composer = p1 as ComposerImpl
                    composer.a0(784604839)
                    // Remembered click handler, created once
                    var onClick = composer.N()
                    // A new NavigationCallbacks(16) is created and stored with l0 only when N()
                    // returns the very object androidx.compose.runtime.k.a, checked by identity.
                    // Any other value is reused as is, and it must be a Function0, or the cast
                    // below throws.
                    if (onClick === androidx.compose.runtime.k.a) {
                        onClick = NavigationCallbacks(16)
                        composer.l0(onClick)
                    }
                    val onClickFunction = onClick as Function0<*>
                    composer.p(false)
                    // The row receives the fixed label, the shared sampleLeadingIcon, null for the
                    // third parameter, the remembered handler and this composer. The values 3126
                    // and 4 are passed through unchanged.
                    SuggestItemComponents.suggestItemComponent(
                        "Sample Item",
                        leadingIcon,
                        null,
                        onClickFunction,
                        composer,
                        3126,
                        4
                    )
                }
            }
            else -> {
                if ((p2 and 3) == 2 && (p1 as ComposerImpl).B()) {
                    (p1 as ComposerImpl).T()
                } else {
                    val icon = SuggestPreviewContent.deleteIcon
                    val colorSchemeLocal: f1_2 = T_2.a
                    // The color is the w field of the Q_2 value read through composer.k from
                    // T_2.a. This matches the remove icon in SuggestItemIconSet, which also passes
                    // 48 and 4.
                    h1_2.b(
                        icon,
                        "Delete Icon",
                        null,
                        ((p1 as ComposerImpl).k(colorSchemeLocal) as Q_2).w,
                        p1,
                        48,
                        4
                    )
                }
            }
        }
    }
}
