/*
 * Renders one row of a lazy source list by showing the item at the given index as a
 * SourceActionButton. Its allow, block and follow callbacks each pass the source to the view
 * model's updateSourcePreference with the matching preference type.
 */
package com.ralvolia.news.core.ui.compose.browse

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import io.fentevan.ui.components.SourceActionButton
import app.article.model.Source2

class SourceItemContent(
    private val items: List<Source2>,
    private val onSourceClick: (Source2) -> Unit,
    private val viewModel: BrowseSourcesViewModel,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // Reads items directly by position, so the index must lie within the list.
        val source = items[index]
        SourceActionButton(
            source = source,
            onClickSource = onSourceClick,
            onAllow = { viewModel.updateSourcePreference(it, SourcePreferenceType.ALLOWED) },
            onBlock = { viewModel.updateSourcePreference(it, SourcePreferenceType.BLOCKED) },
            onFollow = { viewModel.updateSourcePreference(it, SourcePreferenceType.FOLLOWED) },
            null,
        )
        androidx.compose.material3.e_2.j(0f, 0, 7, 0L, composer, null)
    }
}
