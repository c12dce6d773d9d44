package com.ralvolia.news.core.ui.navigation

import androidx.compose.material3.X2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralvolia.core.ui.recyclerview.loop.helpers.ThemedContainer
import com.ralvolia.news.core.ui.compose.browse.BrowseSourceScreen

/**
 * For kind 0, payload must be a source id String. For any other kind it must be an X2, otherwise
 * the cast throws.
 */
class ComposableContent(
    val payload: Any,
    val kind: Int
) {
    @Composable
    operator fun invoke(mod: Modifier) {
        when (kind) {
            0 -> BrowseSourceScreen.BrowseSourceContent(
                payload as String,
                mod,
                null
            )
            else -> ThemedContainer(
                mod,
                payload as X2,
                null
            )
        }
    }
}
