/*
 * Removes one user's topic preference through the repository's API and returns nothing on success.
 */
package io.fentevan.repository

class DeleteTopicPreferenceCall(
    private val repository: PreferencesRepositoryImpl,
    private val userRef: String,
    private val topicId: String,
) {
    suspend fun delete() {
        val response = repository.api.deleteTopicPreference(userRef, topicId)
        // A failed response throws IllegalStateException carrying the status code.
        if (!response.raw().isSuccessful)
            throw IllegalStateException("Failed to delete topic preference: ${response.raw().code}")
    }
}
