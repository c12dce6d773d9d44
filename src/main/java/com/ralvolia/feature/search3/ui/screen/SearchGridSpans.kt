/*
 * Computes lazy-grid spans for three sections chosen by kind. Kind 0 takes a third of the line,
 * kind 1 takes half, and kind 2 gives one cell to wallpapers or the full line to placeholders. The
 * index and item casts throw ClassCastException when given the wrong types.
 */
package com.ralvolia.feature.search3.ui.screen

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.ralvolia.api.launcher.model.potd.LorneVan
import com.ralvolia.feature.wallpapers.ui.ContentItem
import com.ralvolia.feature.wallpapers.ui.PlaceholderItem
import com.ralvolia.feature.wallpapers.ui.WallpaperItem
import kotlin.NoWhenBranchMatchedException

// Span lambdas for the grid sections.
class SearchGridSpans(private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(receiver: Any?, index: Any?, item: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = receiver as LazyGridItemSpanScope
                index as Int
                item as AppFeatureInfo
                // Integer division drops the remainder: a maxLineSpan of 6 gives 2, so three items
                // fit per line, and 7 also gives 2.
                return GridItemSpan(scope.maxLineSpan / 3)
            }

            1 -> {
                val scope = receiver as LazyGridItemSpanScope
                index as Int
                item as LorneVan
                return GridItemSpan(scope.maxLineSpan / 2)
            }

            2 -> {
                val scope = receiver as LazyGridItemSpanScope
                index as Int
                // Any ContentItem other than these two subtypes throws
                // NoWhenBranchMatchedException.
                val span = when (item as ContentItem) {
                    is WallpaperItem -> GridItemSpan(1)
                    is PlaceholderItem -> GridItemSpan(scope.maxLineSpan)
                    else -> throw NoWhenBranchMatchedException()
                }
                return span
            }

            // Only kinds 0 to 2 are created by the project.
            else -> throw IllegalArgumentException("Unknown span kind $kind")
        }
    }
}
