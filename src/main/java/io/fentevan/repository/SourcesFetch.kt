/*
 * Fetches one page of sources for the current user as a PaginatedResult, optionally filtered by
 * type and search.
 */
package io.fentevan.repository

import article.mapping.ArticleMapper.toPageResult
import app.article.model.PaginatedResult
import app.article.model.Source

class SourcesFetch(
    private val repository: SourceRepositoryImpl,
    private val type: String?,
    private val search: String?,
    private val page: Int,
    private val pageSize: Int,
) {
    suspend fun fetch(): PaginatedResult<Source> {
        // The cast throws ClassCastException unless userRepository is a UserRepositoryImpl.
        val userRef = (repository.userRepository as UserRepositoryImpl).requireUserRef()
        val response = repository.api.listSources(type, search, userRef, page, pageSize)
        val items = response.data.map {
            // A null type becomes an empty string. A politicalBias of "0.4" parses to 0.4, while
            // null or non-numeric text gives null.
            Source(
                id = it.id,
                name = it.name,
                type = it.type ?: "",
                iconUrl = it.favicon?.url,
                politicalBias = it.politicalBias?.toDoubleOrNull(),
            )
        }
        // A null meta passes null pagination to toPageResult.
        return toPageResult(response.meta?.pagination, items)
    }
}
