/*
 * Builds the trending searches UI in Compose from one composable: the flow flag picks between a
 * wrapping chip layout and a full-width column of tappable rows, and both branches report a click
 * as the item with its index in items, so the callback sees the same positions whichever layout is
 * shown.
 */
package trending

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.TrendingUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.suggest.Suggestion

/**
 * The searches of a trending search row. With [flow] they are chips wrapping onto as many lines as
 * needed; otherwise one row per search. A click reports the search and its position.
 */
object TrendingSearchList {

    /**
     * The opt-in is needed because FlowRow belongs to the experimental foundation layout API.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    @JvmStatic
    fun render(items: List<Suggestion>, flow: Boolean, onClick: (Suggestion, Int) -> Unit) {
        // An empty items list still composes the chosen full-width container, with nothing inside
        // it.
        if (flow) {
            // A chip moves to the next line when it no longer fits the padded width, with 8dp
            // between chips on the same line.
            FlowRow(
                modifier = Modifier.fillMaxWidth().padding(12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                items.forEachIndexed { index, item ->
                    SuggestionChip(
                        onClick = { onClick(item, index) },
                        label = { Text(item.text, maxLines = 1, overflow = TextOverflow.Ellipsis) },
                        icon = { Icon(Icons.AutoMirrored.Filled.TrendingUp, contentDescription = null, modifier = Modifier.size(16.dp)) },
                    )
                }
            }
        } else {
            Column(modifier = Modifier.fillMaxWidth()) {
                // Clickable comes before padding in the modifier chain, so taps on the row's
                // padding also count; for example, tapping anywhere on the third row reports index
                // 2.
                items.forEachIndexed { index, item ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onClick(item, index) }
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The icon has no content description because it is decorative; screen
                        // readers read only the search text next to it.
                        Icon(Icons.AutoMirrored.Filled.TrendingUp, contentDescription = null, modifier = Modifier.size(20.dp))
                        Text(
                            item.text,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            style = MaterialTheme.typography.bodyLarge,
                        )
                    }
                }
            }
        }
    }
}
