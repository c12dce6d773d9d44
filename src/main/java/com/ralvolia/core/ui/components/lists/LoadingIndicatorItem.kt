/*
 * Exposes LoadingIndicator as an extension on LazyItemScope, so a lazy list item block can call it
 * through with(...).
 */
package com.ralvolia.core.ui.components.lists

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.ralvolia.feature.search3.ui.util.LoadingIndicator

class LoadingIndicatorItem {
    @Composable
    operator fun LazyItemScope.invoke() {
        LoadingIndicator()
    }
}
