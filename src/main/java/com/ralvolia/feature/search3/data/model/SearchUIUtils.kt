/*
 * Checks that a config string parses as JSON and has the fields a search screen needs, logging why
 * when it does not.
 */
package com.ralvolia.feature.search3.data.model

import org.json.JSONObject
import timber.log.Timber

object SearchUIUtils {
    fun isValidJson(json: String): Boolean = runCatching {
        check(json.isNotEmpty()) { "invalid config" }
        val jsonObj = JSONObject(json)
        check(jsonObj.getString("name").isNotEmpty()) { "invalid config" }
        // This only checks that components exists and is an array; the length itself is discarded.
        jsonObj.getJSONArray("components").length()
    }.onFailure {
        val message = "isValidJson: failed to parse json, ${it.message}"
        Timber.e(it, message)
    }.isSuccess
}
