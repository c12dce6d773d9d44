package com.ralvolia.news.core.ui.compose.local

import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * A chip for one place, labelled with its display name. A click hands the place back to onClick.
 */
@Composable
fun LocationChip(item: LocationItem, onClick: (LocationItem) -> Unit) {
    FilterChip(
        selected = item.selected,
        onClick = { onClick(item) },
        label = { Text(item.location.displayName, style = MaterialTheme.typography.labelMedium) },
    )
}
