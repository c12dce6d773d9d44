/*
 * Maps a pager page index to its screen: 0 is search, 1 is news and 2 is more. Any other page
 * emits nothing, and scope is unused.
 */
package com.ralvolia.feature.search3.ui.screen

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

object SearchPagerContent {
    @Composable
    operator fun invoke(scope: PagerScope, page: Int) {
        when (page) {
            0 -> {
                SearchContent()
            }

            1 -> {
                NewsContent()
            }

            2 -> {
                MoreContent()
            }

            else -> {
                // Unknown page: empty group
            }
        }
    }
}
