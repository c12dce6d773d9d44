package com.ralvolia.feature.search3.data.repository

import com.ralvolia.feature.search3.data.model.SearchScreenContent
import kotlinx.coroutines.flow.Flow

/**
 * Source of the configurable search screen's content.
 */
interface SearchConfigRepository {
    /** The screen content, emitted again whenever it changes. */
    fun getContentFlow(): Flow<SearchScreenContent>
}
