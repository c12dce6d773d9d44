package remoteconfig

import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ralvolia.core.config.RemoteConfig
import com.ralvolia.core.config.RemoteConfigManager

/**
 * A remote config extension of the older form, which reads the activated values from the
 * [FirebaseRemoteConfig] of its [firebaseApp] instead of the [RemoteConfigManager].
 */
abstract class RemoteConfigBase(context: Context) : RemoteConfig(context) {

    /** Called after new values were fetched and activated, with the remote config holding them. */
    abstract fun onRemoteConfigUpdate(remoteConfig: FirebaseRemoteConfig)

    override fun onRemoteConfigUpdate(manager: RemoteConfigManager) =
        onRemoteConfigUpdate(FirebaseRemoteConfig.getInstance(FirebaseApp.getInstance(firebaseApp)))

    companion object {
        /** The preferences all extensions store their remote values in. */
        @JvmStatic
        fun getSharedPreferences(context: Context): SharedPreferences =
            RemoteConfig.getSharedPreferences(context)
    }
}
