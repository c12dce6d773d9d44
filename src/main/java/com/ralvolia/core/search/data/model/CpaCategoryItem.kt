/*
 * Gson-mapped category record whose parent_name key may be absent or null, plus shared category
 * label constants.
 */
package com.ralvolia.core.search.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CpaCategoryItem(
    @field:SerializedName("id") val id: Long,
    @field:SerializedName("name") val name: String,
    @field:SerializedName("parent_name") val parentName: String?
) {
    /**
     * Labels shared with CpaCategories, which defaults to APP.
     */
    companion object {
        const val APP = "App"
        const val GAME = "Game"
        const val TOP_APPS = "Top Apps"
        const val TOP_GAMES = "Top Games"
    }
}
