package io.fentevan.repository

import app.content.SourceApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the source categories.
 */
class SourceRepositoryImpl(
    internal val api:            SourceApi,
    internal val userRepository: UserRepository,
) {

    /**
     * The app identifier is fixed and names the source whose categories are loaded.
     */
    suspend fun getSourceCategories() = withContext(Dispatchers.IO) {
        SourceCategoriesFetch(this@SourceRepositoryImpl, "wave-news").fetch()
    }
}
