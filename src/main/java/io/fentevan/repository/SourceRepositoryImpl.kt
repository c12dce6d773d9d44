package io.fentevan.repository

import app.content.SourceApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the source categories.
 */
class SourceRepositoryImpl(
    private val api:            SourceApi,
    private val userRepository: UserRepository,
) {

    /**
     * The app identifier is fixed, and no user ref is sent.
     */
    suspend fun getSourceCategories() = withContext(Dispatchers.IO) {
        api.getSourceCategories(app = "wave-news")
    }
}
