/*
 * Supplies composable slot content for tab, card and app bar layouts, picking one of five
 * renderers by kind from a captured color and item. The invoke entry point hands its scope to a
 * stored lambda, which casts the scope to whatever the chosen renderer expects: a row scope, a
 * column scope or a list of tab positions. The item's type also depends on kind: a banner, a
 * string, a pager state or a click action.
 */
package searchui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import com.ralvolia.feature.search3.data.model.AlertBanner
import com.ralvolia.news.core.ui.compose.search.SearchTitleLambda

class TabContent(private val color: Long, private val item: Any?, private val kind: Int): (Any, Composer, Int) -> Unit {

    /**
     * Takes the same values with item first and only reorders them into the primary constructor.
     */
    constructor(item: Any?, color: Long, kind: Int) : this(color, item, kind)

    /**
     * A scope whose type does not match the kind fails its cast with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    private val content: @Composable (Any) -> Unit = { scope ->
        when(kind) {
            0 -> invokeTextButton(scope as RowScope)
            1 -> invokeCard(scope as ColumnScope)
            2 -> invokeTabIndicator(scope as List<*>)
            3 -> invokeTabPositions(scope as List<*>)
            else -> invokeTopAppBar(scope as RowScope)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, composer, changed)
    }

    @Composable
    fun invokeTextButton(scope: RowScope) {
        // A banner without action text shows an empty label rather than failing.
        val actionText = (item as AlertBanner).actionText
        Text(actionText.orEmpty(), color = Color(color.toULong()), style = MaterialTheme.typography.labelMedium)
    }

    @Composable
    fun invokeCard(scope: ColumnScope) {
        val text = item as String
        // The border uses the theme's medium shape, and the 16 dp padding sits inside that border.
        Box(
            Modifier.fillMaxWidth()
                .border(1.dp, Color(color.toULong()), MaterialTheme.shapes.medium)
                .padding(16.dp)
        ) {
            Text(text)
        }
    }

    @Composable
    fun invokeTabIndicator(tabPositions: List<*>) {
        // The current page is not range-checked, so a value of at least tabPositions.size
        // throws. Kind 3 guards this case instead.
        val indicatorModifier = Modifier.tabIndicatorOffset(tabPositions[(item as PagerState).currentPage] as TabPosition)
            .fillMaxWidth().height(4.dp)
        // The draw block is remembered and rebuilt only when the color changes.
        val onDraw: DrawScope.() -> Unit = remember(color) { { drawRect(Color(color.toULong())) } }
        // The indicator is 4 dp tall, fills the width of the tab at the current page and is
        // painted as a solid rectangle.
        Box(indicatorModifier.drawBehind(onDraw))
    }

    @Composable
    fun invokeTabPositions(tabPositions: List<*>) {
        val pagerState = item as PagerState
        // With three tabs and the current page at 3, no indicator is drawn at all.
        if (pagerState.currentPage < tabPositions.size) {
            val indicatorModifier = Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage] as TabPosition)
            // Unlike kind 2, this uses the library's default secondary indicator with only its
            // color changed.
            TabRowDefaults.SecondaryIndicator(indicatorModifier, color = Color(color.toULong()))
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun invokeTopAppBar(scope: RowScope) {
        // Kinds 4 and above require item to be a Function0, which is the button's click action.
        IconButton(onClick = item as Function0<Unit>) {
            // The icon content is built on the spot with the same color and kind 1, using the
            // current composer and change flags 0.
            SearchTitleLambda(color, 1).invoke(currentComposer, 0)
        }
    }
}
