package com.ralvolia.feature.wallpapers.ui

import androidx.compose.foundation.lazy.grid.c_2
import androidx.compose.foundation.lazy.grid.m_2

class GridItemSpanProvider(
    private val span: (m_2, Int, Any?) -> c_2,
    private val items: List<Any?>
) : (m_2, Int) -> c_2 {

    override fun invoke(scope: m_2, index: Int): c_2 {
        return c_2(spanOf(scope, index))
    }

    private fun spanOf(scope: m_2, index: Int): Long {
        // items[index] throws when index is outside items, so items must match the grid's item
        // count.
        return span(scope, index, items[index]).a
    }
}
