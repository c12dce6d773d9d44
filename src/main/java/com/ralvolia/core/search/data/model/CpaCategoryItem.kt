package com.ralvolia.core.search.data.model

import androidx.annotation.Keep
import u9.b_2

@Keep
data class CpaCategoryItem(
    @field:b_2("id") val id: Long,
    @field:b_2("name") val name: String,
    @field:b_2("parent_name") val parentName: String?
) {
    /**
     * Fixed category labels; APP is the default appCategory in CpaCategories.
     */
    companion object {
        const val APP = "App"
        const val GAME = "Game"
        const val TOP_APPS = "Top Apps"
        const val TOP_GAMES = "Top Games"
    }
}
