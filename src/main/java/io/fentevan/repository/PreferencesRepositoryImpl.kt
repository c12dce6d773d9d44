/*
 * Records and removes a user's topic and source preferences through UserPreferenceApi, each on the
 * IO dispatcher, by building a one-shot call object that is given this repository. Set calls
 * always send state "in" with note "chip_clicked". The delete methods return Unit because their
 * withContext result is discarded, while the set methods return whatever set() returns.
 */
package io.fentevan.repository

import app.content.UserPreferenceApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PreferencesRepositoryImpl(
    internal val api: UserPreferenceApi
) {
    suspend fun setTopicPreference(userRef: String, topicKey: String) = withContext(Dispatchers.IO) {
        SetTopicPreferenceCall(this@PreferencesRepositoryImpl, userRef, topicKey, state = "in", note = "chip_clicked").set()
    }

    suspend fun deleteTopicPreference(userRef: String, topicKey: String) {
        withContext(Dispatchers.IO) {
            DeleteTopicPreferenceCall(this@PreferencesRepositoryImpl, userRef, topicKey).delete()
        }
    }

    suspend fun setSourcePreference(userRef: String, sourceKey: String) = withContext(Dispatchers.IO) {
        SetSourcePreferenceCall(this@PreferencesRepositoryImpl, userRef, sourceKey, state = "in", note = "chip_clicked").set()
    }

    suspend fun deleteSourcePreference(userRef: String, sourceKey: String) {
        withContext(Dispatchers.IO) {
            DeleteSourcePreferenceCall(this@PreferencesRepositoryImpl, userRef, sourceKey).delete()
        }
    }
}
