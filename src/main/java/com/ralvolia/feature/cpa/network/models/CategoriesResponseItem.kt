/*
 * Category entry with a validity check.
 */
package com.ralvolia.feature.cpa.network.models

import androidx.annotation.Keep

@Keep
data class CategoriesResponseItem(
    val id: Int?,
    val name: String? = "",
    val parent_name: String? = "",
) {
    /**
     * True only when id, name and parent_name are all non-null; empty strings pass.
     */
    fun isValid(): Boolean {
        return id != null && name != null && parent_name != null
    }
}
