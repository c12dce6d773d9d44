package com.ralvolia.feature.search2_alt_b.ui.main.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.history.HistoryItem
import com.ralvolia.feature.search2.ui.main.suggest.SearchHistorySuggestItem

/**
 * The recent searches of [data] as a flow of text chips: a click runs [onItemClick], a long click
 * [onItemLongClick], each with the chip's entry and position. Nothing shows without data.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SearchHistoryChips(
    data: HistoryItem?,
    onItemClick: (SearchHistorySuggestItem, Int) -> Unit,
    onItemLongClick: (SearchHistorySuggestItem, Int) -> Unit,
) {
    val items = data?.items ?: return
    FlowRow(Modifier.fillMaxWidth(), Arrangement.spacedBy(8.dp), Arrangement.spacedBy(8.dp)) {
        items.forEachIndexed { position, text ->
            val item = SearchHistorySuggestItem(text)
            Card(Modifier.combinedClickable(onLongClick = { onItemLongClick(item, position) }) { onItemClick(item, position) }) {
                Text(text, Modifier.padding(horizontal = 12.dp, vertical = 8.dp))
            }
        }
    }
}
