/*
 * Remote-config source for search settings. Defaults come from the SearchConfigParam entries, and
 * each remote update copies selected values into the base class's shared preferences.
 */
package com.ralvolia.feature.search.config

import android.content.Context
import androidx.annotation.Keep
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import remoteconfig.RemoteConfigBase
import searchconfig.SearchConfigParam

@Keep
class SearchRemoteConfig(context: Context): RemoteConfigBase(context) {

    /**
     * Rebuilt on every access from the enum entries; if two entries share a key, associate keeps
     * the later one.
     */
    override val defaults: Map<String, Any?>
        get() = SearchConfigParam.entries.associate { param ->
            param.key to param.defaultValue
        }

    override fun onRemoteConfigUpdate(remoteConfig: FirebaseRemoteConfig) {

        // Only these four keys are copied. apply() writes asynchronously, so a read straight after
        // an update may still see the old values.
        RemoteConfigBase.getSharedPreferences(context).edit()
            .putBoolean("search_taboola_enabled", remoteConfig.getBoolean("search_taboola_enabled"))
            .putLong("taboola_start_position", remoteConfig.getLong("taboola_start_position"))
            .putLong("taboola_repeat_position", remoteConfig.getLong("taboola_repeat_position"))
            .putBoolean("test_rocky_road", remoteConfig.getBoolean("test_rocky_road"))
            .apply()

    }

    companion object

}
