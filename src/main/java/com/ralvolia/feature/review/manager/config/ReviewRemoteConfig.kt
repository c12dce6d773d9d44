/*
 * Copies the review JSON string from remote configuration into local preferences on each update,
 * and appReviewConfig decodes the stored string anew on every read.
 */
package com.ralvolia.feature.review.manager.config

import android.content.Context
import androidx.annotation.Keep
import androidx.core.content.edit
import com.ralvolia.core.config.RemoteConfig
import com.ralvolia.core.config.RemoteConfigManager
import kotlinx.serialization.json.Json

@Keep
class ReviewRemoteConfig(context: Context) : RemoteConfig(context) {

    enum class Config(val key: String, val defaultValue: Any) {
        APP_REVIEW_CONFIG("app_review_config", "{}")
    }

    override val defaults: Map<String, Any?>
        get() = Config.entries.associate {
            Pair(it.key, it.defaultValue)
        }

    /**
     * The raw string is stored unchecked, so malformed JSON only surfaces when appReviewConfig is
     * read.
     */
    override fun onRemoteConfigUpdate(manager: RemoteConfigManager) {
        preferences(context).edit {
            putString(
                Config.APP_REVIEW_CONFIG.key,
                manager.getString(Config.APP_REVIEW_CONFIG.key)
            )
        }
    }

    val appReviewConfig: AppReviewConfig
        get() {
            val default = AppReviewConfig()
            // A missing preference, a decode exception or a type mismatch all yield the
            // all-defaults config, and unknown keys in the JSON are ignored.
            return runCatching {
                val jsonString =
                    preferences(context).getString(Config.APP_REVIEW_CONFIG.key, null)
                if (jsonString != null)
                    Json { ignoreUnknownKeys = true }.decodeFromString(
                        AppReviewConfig.serializer(),
                        jsonString
                    )
                else null
            }.getOrNull() ?: default
        }
}
