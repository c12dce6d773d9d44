package com.ralvolia.service.singular.attribution

import android.app.Application
import com.ralvolia.core.attribution.AttributionService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import app.resources2.StringResources
import singular.analytics.SingularInitializer
import singular.analytics.SingularLinkResolver
import timber.log.Timber

/**
 * Singular attribution service that collects and manages attribution signals.
 *
 * Handles deep link resolution and attribution data collection through Singular SDK lifecycle callbacks.
 *
 * @property application Application context for Singular SDK initialization
 */
class SingularAttributionService(private val application: Application) : AttributionService {

    companion object {
        private const val SNG_ATTRIBUTION_DETAILS_CHANGES = "sng_attribution_details_changes"
    }

    override val name: String = "singular"

    override val attributionDetailsChangedEvent: String = SNG_ATTRIBUTION_DETAILS_CHANGES

    private var singularLifecycleCallbacks: SingularInitializer? = null
    private var singularLinkHandler: SingularLinkResolver? = null

    override suspend fun collectSignals(userId: String): Flow<Map<String, String>> {
        Timber.d("collectSignals: userId=$userId")
        // Return existing flow if already initialized
        singularLifecycleCallbacks?.properties?.let { existingFlow ->
            Timber.d("collectSignals: returning existing attribution flow")
            // A repeat call reuses the first flow and ignores the new userId.
            return existingFlow
        }

        val apiKey = application.getString(StringResources.singular_api_key)
        val secretKey = application.getString(StringResources.singular_secret_key)

        // Without both keys the SDK is never started and the caller gets a flow that completes at
        // once; nothing is cached, so a later call tries again.
        if (apiKey.isEmpty() || secretKey.isEmpty()) {
            return emptyFlow()
        }

        // Create singular link handler for deep link resolution
        singularLinkHandler = SingularLinkResolver(application)

        // Initialize Singular SDK
        val callbacks = SingularInitializer(
            userId,
            apiKey,
            secretKey,
            singularLinkHandler!!
        )
        // Cached here so later calls take the early return above.
        singularLifecycleCallbacks = callbacks

        // Activities started before this call are not replayed to the callbacks.
        application.registerActivityLifecycleCallbacks(callbacks)
        return singularLifecycleCallbacks!!.properties
    }
}
