/*
 * Applies a remotely controlled Clarity on/off flag to ClarityManager and keeps the last value in
 * shared preferences. Construction applies the stored value, and each remote-config update applies
 * the fetched value and stores it for the next launch.
 */
package com.ralvolia.service.clarity.config

import android.content.Context
import androidx.annotation.Keep
import androidx.core.content.edit
import app.clarity.ClarityManager
import com.ralvolia.core.config.RemoteConfig
import com.ralvolia.core.config.RemoteConfigManager
import timber.log.Timber

@Keep
class ClarityRemoteConfig(context: Context) : RemoteConfig(context) {
    override val defaults: Map<String, Any> = mapOf(
        KEY_CLARITY_ENABLED to false,
    )


    /**
     * This runs before any remote fetch, so a fresh install starts with Clarity off, because the
     * stored value defaults to false.
     */
    init {
        Timber.d("ClarityConfig: init");
        ClarityManager.setClarityEnabled(
            context,
            RemoteConfig.prefs(context).getBoolean(KEY_CLARITY_ENABLED, false)
        )
    }

    override fun onRemoteConfigUpdate(manager: RemoteConfigManager) {
        val prefs = RemoteConfig.prefs(context)
        prefs.edit {
            val isClarityEnabled = manager.getBoolean(KEY_CLARITY_ENABLED)

            ClarityManager.setClarityEnabled(context, isClarityEnabled)

            putBoolean(KEY_CLARITY_ENABLED, isClarityEnabled)
        }
    }


    companion object {
        const val KEY_CLARITY_ENABLED = "clarity_enabled"
    }
}
