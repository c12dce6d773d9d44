package com.ralvolia.news.core.ui.navigation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralvolia.core.ui.recyclerview.loop.helpers.ViewUtils2
import com.ralvolia.news.core.ui.compose.browse.BrowseSourceContent

/**
 * For kind 0, payload must be a source id String. For any other kind it must be a
 * SnackbarHostState, otherwise the cast throws.
 */
class ComposableContent(
    val payload: Any,
    val kind: Int
) {
    @Composable
    operator fun invoke(mod: Modifier) {
        when (kind) {
            0 -> BrowseSourceContent(
                payload as String,
                mod,
            )
            else -> ViewUtils2.SavedArticlesSnackbar(
                mod,
                payload as SnackbarHostState,
                null
            )
        }
    }
}
