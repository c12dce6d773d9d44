/*
 * Updates a user's topic preference to a state with an optional note via the preferences API.
 */
package io.fentevan.repository

import app.content.UserPreferenceRequest
import app.article.model.UserPreference

class SetTopicPreferenceCall(
    private val repository: PreferencesRepositoryImpl,
    private val userRef: String,
    private val topicId: String,
    private val state: String,
    private val note: String?,
) {
    /**
     * The type, itemId, state and note are copied from the response data into a UserPreference.
     */
    suspend fun set(): UserPreference =
        repository.api.updateTopicPreference(userRef, topicId, UserPreferenceRequest(state, note))
            .data.let { UserPreference(it.type, it.itemId, it.state, it.note) }
}
