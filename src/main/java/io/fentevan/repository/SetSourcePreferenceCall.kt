/*
 * Updates a user's source preference to a state with an optional note through the preferences API.
 */
package io.fentevan.repository

import app.content.UserPreferenceRequest
import app.article.model.UserPreference

class SetSourcePreferenceCall(
    private val repository: PreferencesRepositoryImpl,
    private val userRef: String,
    private val sourceId: String,
    private val state: String,
    private val note: String?,
) {
    /**
     * The result is built from the fields of the response data, not from the state and note passed
     * in.
     */
    suspend fun set(): UserPreference =
        repository.api.updateSourcePreference(userRef, sourceId, UserPreferenceRequest(state, note))
            .data.let { UserPreference(it.type, it.itemId, it.state, it.note) }
}
