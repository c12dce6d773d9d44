/*
 * Removes one user's preference for a source through the API held by the repository.
 */
package io.fentevan.repository

class DeleteSourcePreferenceCall(
    private val repository: PreferencesRepositoryImpl,
    private val userRef: String,
    private val sourceId: String,
) {
    suspend fun delete() {
        val response = repository.api.deleteSourcePreference(userRef, sourceId)
        // Any unsuccessful status is thrown with its code, so callers must catch the exception.
        if (!response.raw().isSuccessful)
            throw IllegalStateException("Failed to delete source preference: ${response.raw().code}")
    }
}
