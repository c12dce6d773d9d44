package com.ralvolia.core.ui.components.lists

import androidx.compose.foundation.lazy.LazyListScope
import io.fentevan.ui.components.LoadingComposables

// Adds the given content and, while loading, a trailing loading item; variant 0 uses the
// "loading_indicator" item, any other variant the "pagination_loading" item.
class LazyListLoadingBlock(
    val content: LazyListScope.() -> Unit,
    val showLoading: Boolean,
    val variant: Int
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        when (variant) {
            0 -> {
                // Content goes first so the loading item always sits last.
                scope.content()
                if (showLoading) {
                    // This key must not match any key added by content, since duplicate keys in
                    // one lazy list throw.
                    scope.item(key = "loading_indicator") {
                        with(LoadingIndicatorItem()) { invoke() }
                    }
                }
            }
            else -> {
                scope.content()
                if (showLoading) {
                    // The same key rule applies to "pagination_loading".
                    scope.item(key = "pagination_loading", content = LoadingComposables.paginationLoadingItem)
                }
            }
        }
    }
}
