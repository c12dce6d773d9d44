/*
 * One category entry, with an id, a name and its parent's name.
 */
package com.ralvolia.feature.cpa.data.model

import androidx.annotation.Keep

@Keep
data class CategoryItem(
    val id: Int,
    val name: String,
    val parent_name: String
)
