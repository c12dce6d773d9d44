package io.fentevan.repository

import app.content.UserPreferenceApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PreferencesRepositoryImpl(
    private val api: UserPreferenceApi
) {
    /**
     * Every topic set records dataValue "in" and mode "chip_clicked". The api's result is returned
     * as is.
     */
    suspend fun setTopicPreference(userRef: String, topicKey: String) = withContext(Dispatchers.IO) {
        api.setTopicPreference(userRef, topicKey, dataValue = "in", mode = "chip_clicked")
    }

    /**
     * This returns Unit, while the matching set call returns the api result.
     */
    suspend fun deleteTopicPreference(userRef: String, topicKey: String) {
        withContext(Dispatchers.IO) {
            api.deleteTopicPreference(topicKey = topicKey, userRef = userRef)
        }
    }

    suspend fun setSourcePreference(userRef: String, sourceKey: String) = withContext(Dispatchers.IO) {
        api.setSourcePreference(userRef, sourceKey, dataValue = "in", mode = "chip_clicked")
    }

    suspend fun deleteSourcePreference(userRef: String, sourceKey: String) {
        withContext(Dispatchers.IO) {
            api.deleteSourcePreference(sourceKey = sourceKey, userRef = userRef)
        }
    }
}
