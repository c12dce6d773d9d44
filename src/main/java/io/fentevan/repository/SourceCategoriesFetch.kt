/*
 * Lists one source's categories for the current user and maps each item to a Category.
 */
package io.fentevan.repository

import app.article.model.Category

class SourceCategoriesFetch(
    private val repository: SourceRepositoryImpl,
    private val sourceId: String,
) {
    suspend fun fetch(): List<Category> {
        // The cast throws ClassCastException unless userRepository is a UserRepositoryImpl.
        val userRef = (repository.userRepository as UserRepositoryImpl).requireUserRef()
        // A missing icon gives a null icon URL.
        return repository.api.listSourceCategories(sourceId, userRef)
            .data
            .map { Category(it.id, it.name, it.slug, it.icon?.url) }
    }
}
