package searchui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.H0_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.o_2
import androidx.compose.foundation.pager.v_2
import androidx.compose.material3.F2_2
import androidx.compose.material3.S3_2
import androidx.compose.material3.U3_2
import androidx.compose.material3.j3_2
import androidx.compose.material3.k3
import androidx.compose.material3.v3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.V0_2
import androidx.compose.runtime.c_2
import androidx.compose.runtime.k
import androidx.compose.runtime.p_2
import androidx.compose.ui.node.g_2
import com.ralvolia.feature.search3.data.model.AlertBanner
import com.ralvolia.news.core.ui.compose.search.SearchTitleLambda
import drawing.ColorDrawLambda
import helpers.ComposeHelpers
import tokens.KeyTokens

/**
 * The meaning of item depends on kind: AlertBanner for 0, String for 1, an object with j() for 2
 * and 3, and Function0 otherwise.
 */
class TabContent(private val color: Long, private val item: Any?, private val kind: Int): (Any, Composer, Int) -> Unit {

    /**
     * Only reorders the arguments and builds the same instance as the primary constructor.
     */
    constructor(item: Any?, color: Long, kind: Int) : this(color, item, kind)

    /**
     * The runtime type of scope must match kind. Kinds 2 and 3 receive the tab positions list and
     * ignore changed.
     */
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        when(kind) {
            0 -> invokeTextButton(scope as RowScope, composer, changed)
            1 -> invokeCard(scope as ColumnScope, composer, changed)
            2 -> invokeTabIndicator(scope as List<*>, composer)
            3 -> invokeTabPositions(scope as List<*>, composer)
            else -> invokeTopAppBar(scope as RowScope, composer, changed)
        }
    }

    fun invokeTextButton(scope: RowScope, composer: Composer, changed: Int) {
        // Same skip test as the other kinds: changed = 16 skips, 17 renders.
        if ((changed and 0x11) == 16 && (composer as p_2).B()) {
            (composer as p_2).T()
        } else {
            val actionText = (item as AlertBanner).actionText
            val style = ((composer as p_2).k(U3_2.a) as S3_2).n
            v3_2.b(actionText, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                style, composer, 0, 0, 65530)
        }
    }

    fun invokeCard(scope: ColumnScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && (composer as p_2).B()) {
            (composer as p_2).T()
        } else {
            val modifier = androidx.compose.foundation.layout.b_2.s(
                androidx.compose.foundation.i_2.j(H0_2.c, 1, color, F2_2.b(KeyTokens.CardBorder, composer)), 16)
            // Kind 1 requires item to be a String. Anything else throws here.
            val text = item as String
            val measurePolicy = o_2.d(androidx.compose.ui.e_2.a, false)
            val composerImpl = composer as p_2
            // This hash is read before the node is emitted and compared again below.
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.m()
            val materialized = androidx.compose.ui.a_2.c(composer, modifier)
            val factory = g_2.b
            composerImpl.e0()
            if (composerImpl.O) {
                composerImpl.l(factory)
            } else {
                composerImpl.o0()
            }
            c_2.x(composer, measurePolicy, g_2.g)
            c_2.x(composer, localMap, g_2.f)
            val setCompositeKeyHash = g_2.j
            // The hash update runs when O is set or when the value from N() differs from the hash
            // read earlier.
            if (composerImpl.O || composerImpl.N() != compositeKeyHash) {
                ComposeHelpers.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            c_2.x(composer, materialized, g_2.d)
            v3_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0,
                0, 131070)
            composerImpl.p(true)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun invokeTabIndicator(tabPositions: List<*>, composer: Composer) {
        // The index from j() is not range-checked, so a value of at least tabPositions.size
        // throws. Kind 3 guards this case instead.
        val indicatorModifier = H0_2.e(H0_2.c(k3.c(tabPositions[(item as V0_2).j()] as j3_2), 1.0f), 4)
        val composerImpl = composer as p_2
        composerImpl.a0(-455737006)
        val colorChanged = composerImpl.f(color)
        var drawBlock = composerImpl.N()
        // The draw block is remembered and rebuilt only when the color changes.
        if (colorChanged || drawBlock === k.a) {
            drawBlock = ColorDrawLambda(color, 3)
            composerImpl.l0(drawBlock)
        }
        // The remembered slot holds either this color's lambda or one stored earlier for the same
        // color.
        val onDraw = drawBlock as Function1<Any?, Unit>
        composerImpl.p(false)
        o_2.a(androidx.compose.ui.draw.a_2.e(indicatorModifier, onDraw), composerImpl, 0)
    }

    fun invokeTabPositions(tabPositions: List<*>, composer: Composer) {
        val pagerState = item as v_2
        // With three tabs and j() returning 3, no indicator is drawn at all.
        if (pagerState.j() < tabPositions.size) {
            val tabRowDefaults = k3.a
            val indicatorModifier = k3.c(tabPositions[pagerState.j()] as j3_2)
            tabRowDefaults.b(0.0f, 0, 2, color, composer, indicatorModifier)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun invokeTopAppBar(scope: RowScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && (composer as p_2).B()) {
            (composer as p_2).T()
        } else {
            // Kinds 4 and above require item to be a Function0, which is passed as the first
            // argument.
            androidx.compose.material3.e_2.k(item as Function0<Unit>, null, false, null, null,
                androidx.compose.runtime.internal.b_2.e(1067595190, SearchTitleLambda(color, 1), composer), composer,
                196608, 30)
        }
    }
}
