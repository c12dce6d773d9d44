/*
 * Keeps the premium subscription's offered flag and product id in step with remote config.
 * Defaults come from app resources, and each activated update copies the remote values into the
 * shared config preferences. The static readers answer from those preferences and fall back to the
 * same resources when nothing is stored there.
 */
package com.ralvolia.core.iap.config

import android.content.Context
import androidx.annotation.Keep
import androidx.core.content.edit
import com.ralvolia.core.config.RemoteConfig
import com.ralvolia.core.config.RemoteConfigManager
import com.ralvolia.core.iap.R

/**
 * Remote config of the premium subscription: whether it is offered and its product id. The app's
 * own values (config_premium_subscription_*) answer until a sync stores others.
 */
@Keep
class BillingRemoteConfig(context: Context) : RemoteConfig(context) {
    override val defaults: Map<String, Any?> = mapOf(
        KEY_AVAILABLE to context.resources.getBoolean(R.bool.config_premium_subscription_available),
        KEY_SUBSCRIPTION_ID to context.getString(R.string.config_premium_subscription_id),
    )

    override fun onRemoteConfigUpdate(manager: RemoteConfigManager) {
        preferences(context).edit {
            putBoolean(KEY_AVAILABLE, manager.getBoolean(KEY_AVAILABLE))
            // getStringOrNull turns an empty remote id into null, and putString with null removes
            // the key. getPremiumSubscriptionId then falls back to the resource id instead of
            // returning an empty string.
            putString(KEY_SUBSCRIPTION_ID, manager.getStringOrNull(KEY_SUBSCRIPTION_ID))
        }
    }

    companion object {
        const val KEY_AVAILABLE = "premium_subscription_available"
        const val KEY_SUBSCRIPTION_ID = "premium_subscription_id"

        fun isPremiumSubscriptionAvailable(context: Context): Boolean =
            preferences(context).getBoolean(KEY_AVAILABLE, context.resources.getBoolean(R.bool.config_premium_subscription_available))

        fun getPremiumSubscriptionId(context: Context): String? =
            preferences(context).getString(KEY_SUBSCRIPTION_ID, null) ?: context.getString(R.string.config_premium_subscription_id)
    }
}
