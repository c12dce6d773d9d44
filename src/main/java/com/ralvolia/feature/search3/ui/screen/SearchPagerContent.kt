package com.ralvolia.feature.search3.ui.screen

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.p_2

/**
 * Page 0 draws search, 1 news and 2 more. Any other index draws nothing.
 */
object SearchPagerContent : (PagerScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: PagerScope, page: Int, composer: Composer, changed: Int) {
        val composerImpl = composer as p_2
        // Every branch, including the unknown one, follows a0 with its own key by p(false), so the
        // calls stay paired for any page value.
        when (page) {
            0 -> {
                composerImpl.a0(-9210071)
                SearchContent(null, null, composerImpl, 0)
                composerImpl.p(false)
            }

            1 -> {
                composerImpl.a0(-9208761)
                NewsContent(null, null, null, composerImpl, 0)
                composerImpl.p(false)
            }

            2 -> {
                composerImpl.a0(-9207513)
                MoreContent(null, composerImpl, 0)
                composerImpl.p(false)
            }

            else -> {
                // Unknown page: empty group
                composerImpl.a0(-285402552)
                composerImpl.p(false)
            }
        }
    }
}
