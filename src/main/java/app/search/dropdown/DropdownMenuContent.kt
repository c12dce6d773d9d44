/*
 * Fills a dropdown menu with one entry per item, each drawn by the caller's content lambda, and
 * marks the selected item with a check icon.
 */
package app.search.dropdown

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun <T> ColumnScope.DropdownMenuContent(
    items: List<T>,
    onItemClick: (T) -> Unit,
    content: @Composable (T) -> Unit,
    state: MutableState<Boolean>,
    selected: T?,
) {
    // A click reports the item to onItemClick first, and only then sets state to false.
    items.forEach { item ->
        DropdownMenuItem(
            text = { content(item) },
            onClick = {
                onItemClick(item)
                state.value = false
            },
            trailingIcon = {
                if (item == selected) {
                    // The item is matched against selected with ==. When selected is null, no
                    // entry is marked unless an item is itself null.
                    Icon(Icons.Filled.Check, contentDescription = null)
                }
            },
        )
    }
}
