/*
 * Renders the preferred-sources page. While the view model's result is an empty success list and
 * no non-empty list has been seen yet, only an add-sources button is shown. Otherwise the page
 * shows the article list with an add-sources card as its header. Refresh requests are forwarded to
 * the caller whenever the requested flag changes.
 */
@file:JvmName("PreferredSourcesPage")

package com.ralvolia.news.core.ui.compose.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralvolia.core.ui.state.UiStateSuccess
import org.koin.androidx.compose.koinViewModel

/**
 * Full-size column with one full-width add-sources button at the top, inside 16dp padding.
 */
@Composable
internal fun SourcesActionButton(
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Button(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.primary
            )
        ) {
            AddSourcesButtonLabel()
        }
    }
}

/**
 * Square-cornered, full-width card with 8dp vertical spacing, whose colors are resolved from
 * Material view theme attributes rather than from the Compose MaterialTheme.
 */
@Composable
fun SourcesActionCard(
    onClick: () -> Unit
) {
    val primary = resolveThemeColor(com.google.android.material.R.attr.colorPrimary)
    val surface = resolveThemeColor(com.google.android.material.R.attr.colorSurface)
    val onSurface = resolveThemeColor(com.google.android.material.R.attr.colorOnSurface)
    val onPrimary = resolveThemeColor(com.google.android.material.R.attr.colorOnPrimary)
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        shape = RoundedCornerShape(0.dp),
        colors = CardDefaults.cardColors(
            containerColor = primary
        )
    ) {
            // The returned content is invoked with the Card's column scope as receiver; text uses
            // on-primary, while the inner container uses surface and on-surface.
            PreferredSourcesCardContent(
                textColor = onPrimary,
                containerColor = surface,
                contentColor = onSurface,
                onClick = onClick
            )(this)
    }
}

/**
 * The default view model is requested with a fixed key, so callers under the same
 * ViewModelStoreOwner share one instance.
 */
@Composable
fun PreferredSourcesPageContent(
    isRefreshing: Boolean,
    refreshRequested: Boolean,
    onRefreshStateChanged: (Boolean) -> Unit,
    onAddSources: () -> Unit,
    viewModel: PreferredSourcesViewModel = koinViewModel(key = "preferred_sources")
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Latches true on the first non-empty Success and is never reset, so the empty-sources button
    // cannot come back while this composition lives.
    var hasRequested by remember { mutableStateOf(false) }

    // Re-runs on each new state; non-success states and empty or non-list data leave the latch
    // unchanged.
    LaunchedEffect(state) {
        val successState = state
        if (successState is UiStateSuccess<*> && (successState.data as? List<*>)?.isNotEmpty() == true) {
            hasRequested = true
        }
    }

    // Reports the flag on first composition and on every later change, whether true or false.
    LaunchedEffect(refreshRequested) {
        onRefreshStateChanged(refreshRequested)
    }

    // Example: a first Success(emptyList) shows only the button. A later Success(listOf(a)) sets
    // the latch, after which even an empty Success renders ArticlesScreen.
    if (!hasRequested && state is UiStateSuccess<*> && ((state as UiStateSuccess<*>).data as List<*>).isEmpty()) {
        SourcesActionButton(onClick = onAddSources)
        return
    }

    // The add-sources card is passed as header content, so adding sources stays reachable while
    // articles are shown.
    ArticlesScreen(
        viewModel = viewModel,
        request = ArticlesRequest(),
        isRefreshing = isRefreshing,
        screenName = "news_main_your_news",
        header = {
            SourcesActionCard(onClick = onAddSources)
        }
    )
}
