package com.ralvolia.feature.search3.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.news.ui.SearchCardContent
import com.ralvolia.feature.search3.data.model.SearchScreenContent

/**
 * The components of the loaded search content, one lazy item each, spaced and padded as the
 * content says (the same list SearchResultsLambda draws, without its own refresh handling).
 */
@Composable
fun SearchComponentList(content: SearchScreenContent, listState: LazyListState) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(vertical = content.contentPadding.vertical),
        verticalArrangement = Arrangement.spacedBy(content.contentPadding.itemSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        items(content.components) { component ->
            SearchCardContent(component, 10).invoke(null)
        }
    }
}
