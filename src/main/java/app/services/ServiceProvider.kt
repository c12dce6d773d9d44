package app.services

import android.app.Application
import app.extensions.isDebuggable
import com.ralvolia.core.push.debug.DebugPushService
import com.ralvolia.core.analytics.AnalyticsService
import com.ralvolia.core.analytics.service.debug.DebugAnalyticsService
import com.ralvolia.core.analytics.service.firebase.FirebaseAnalyticsService
import com.ralvolia.core.attribution.AttributionService
import com.ralvolia.core.attribution.referrer.play.PlayAttributionService
import com.ralvolia.core.auth.data.UserChangeListener
import com.ralvolia.core.push.PushService
import com.ralvolia.service.amplitude.analytics.AmplitudeAnalyticsService
import com.ralvolia.service.braze.analytics.BrazeAnalyticsService
import com.ralvolia.service.braze.push.BrazePushService
import com.ralvolia.service.clarity.analytics.ClarityAnalyticsService
import com.ralvolia.service.rudderstack.analytics.RudderstackAnalyticsService
import com.ralvolia.service.singular.analytics.SingularAnalyticsService
import com.ralvolia.service.singular.attribution.SingularAttributionService
import com.ralvolia.service.singular.push.SingularPushService

/**
 * The service lists the app hands to the analytics hub, the attribution manager, the push
 * initializer and the user data store. Each call builds a new list.
 */
open class ServiceProvider {

    /** The debug service (logcat) only joins in debuggable builds. */
    open fun provideAnalyticsServices(application: Application): List<AnalyticsService> {
        val services = mutableListOf<AnalyticsService>(
            FirebaseAnalyticsService(),
            AmplitudeAnalyticsService.getInstance(application)!!,
            BrazeAnalyticsService(application),
            RudderstackAnalyticsService(application),
            SingularAnalyticsService(),
            ClarityAnalyticsService(),
        )
        if (application.isDebuggable()) services.add(DebugAnalyticsService())
        return services
    }

    open fun provideAttributionServices(application: Application): List<AttributionService> =
        listOf(PlayAttributionService(application), SingularAttributionService(application))

    /** The debug service only logs what it is given (its log shows in debuggable builds). */
    open fun providePushServices(): List<PushService> =
        listOf(BrazePushService(), SingularPushService(), DebugPushService())

    /** No listener is registered by default. */
    open fun provideUserChangeListeners(application: Application): List<UserChangeListener> =
        emptyList()
}
