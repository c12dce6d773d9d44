package io.fentevan.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A vertical lazy list of articles built by [content], inset by [contentPadding]. */
@Composable
fun ArticleLazyColumn(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    content: (LazyListScope) -> Any?,
) {
    LazyColumn(modifier = modifier, contentPadding = contentPadding) { content(this) }
}
