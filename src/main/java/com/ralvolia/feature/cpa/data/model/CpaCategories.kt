/*
 * Wraps a category list, which is empty when none is given.
 */
package com.ralvolia.feature.cpa.data.model

data class CpaCategories(
    val categories: List<CategoryItem> = emptyList(),
)
