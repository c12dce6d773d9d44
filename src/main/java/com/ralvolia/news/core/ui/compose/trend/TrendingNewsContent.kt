/*
 * Collects the view model's trendsState and picks one of three layouts from it on each
 * recomposition. The state is read as a UiState whose data, once present, is a list of Article.
 * Each row starts an activity with the intent NewsIntents.createMainIntent builds for that
 * article's link.
 */
package com.ralvolia.news.core.ui.compose.trend

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.article.model.Article
import com.ralvolia.core.ui.state.ErrorUiState
import com.ralvolia.core.ui.state.UiState
import com.ralvolia.news.core.ui.navigation.NewsIntents

/**
 * The trending articles of [viewModel]: a progress indicator while loading, the error message on
 * failure, else one row per article (title and source). A tap opens the article in the news screen.
 */
@Composable
fun TrendingNewsContent(modifier: Modifier, viewModel: TrendingNewsViewModel) {
    val state by viewModel.trendsState.collectAsState()
    val context = LocalContext.current
    // The state is copied to a local val because the delegated state cannot be smart-cast; the
    // copy lets current.message compile after the ErrorUiState check.
    val current = state
    // The cases are checked in order. An error wins even if it carries data, and a null state or
    // null data both show the spinner.
    when {
        current is ErrorUiState<*> -> Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // A null message gives an empty, centered text.
            Text(text = current.message.orEmpty(), modifier = Modifier.padding(16.dp))
        }

        current?.data == null -> Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }

        else -> {
            // The cast is unchecked, so the data must really be a List<Article> or reading an
            // element in the rows fails.
            @Suppress("UNCHECKED_CAST")
            val articles = (current as UiState<List<Article>>).data.orEmpty()
            LazyColumn(modifier = modifier.fillMaxSize()) {
                // Rows are keyed by link, so links must be unique in the list; LazyColumn throws
                // on duplicate keys.
                items(articles, key = { it.link }) { article ->
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { context.startActivity(NewsIntents.createMainIntent(context, article.link)) }
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                    ) {
                        // Titles stop at three lines with an ellipsis; the source name below has
                        // no line limit.
                        Text(
                            text = article.title,
                            maxLines = 3,
                            overflow = TextOverflow.Ellipsis,
                            style = MaterialTheme.typography.titleSmall,
                        )
                        Text(text = article.source.name, style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
        }
    }
}
