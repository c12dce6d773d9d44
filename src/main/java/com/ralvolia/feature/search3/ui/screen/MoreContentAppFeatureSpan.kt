package com.ralvolia.feature.search3.ui.screen

import androidx.compose.foundation.lazy.grid.c_2
import androidx.compose.foundation.lazy.grid.m_2

private class MoreContentAppFeatureSpan(
    private val span: (m_2, Int, Any?) -> c_2,
    private val items: List<Any?>,
) : Function2<m_2, Int, c_2> {
    /**
     * Passes the item at index to span; index outside items throws IndexOutOfBoundsException.
     */
    override fun invoke(
        scope: m_2,
        index: Int,
    ): c_2 = span(scope, index, items[index])
}
