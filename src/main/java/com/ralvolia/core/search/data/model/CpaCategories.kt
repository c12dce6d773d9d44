/*
 * Category pair defaulting to the App constant with no subcategory.
 */
package com.ralvolia.core.search.data.model

import androidx.annotation.Keep

@Keep
data class CpaCategories(
    val appCategory: String = CpaCategoryItem.APP,
    val subCategory: String? = null
)
