package io.fentevan.repository

import mapping.toPageResult
import app.article.model.PaginatedResult
import model.Source

class SourcesFetch(
    private val repository: SourceRepositoryImpl,
    private val type: String?,
    private val search: String?,
    private val page: Int,
    private val pageSize: Int,
) {
    suspend fun fetch(): PaginatedResult<Source> {
        // Throws ClassCastException unless userRepository is a UserRepositoryImpl.
        val userRef = (repository.userRepository as UserRepositoryImpl).requireUserRef()
        val response = repository.api.listSources(type, search, userRef, page, pageSize)
        val items = response.data.map {
            // A null type becomes an empty string; favicon URL stays null when absent.
            Source(
                id = it.id,
                name = it.name,
                type = it.type ?: "",
                faviconUrl = it.favicon?.url,
                politicalBias = it.politicalBias,
            )
        }
        // Null pagination meta is passed to toPageResult as is.
        return toPageResult(response.pagination?.meta, items)
    }
}
