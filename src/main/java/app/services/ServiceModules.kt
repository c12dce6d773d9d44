/*
 * Registers the app's service definitions in a Koin module when invoked with one. These are four
 * service lists under marker-type qualifiers, two comma-joined analytics allow lists under string
 * keys, Play Billing, and three worker factories keyed by class name. The list bodies forward
 * scope and parameters to the app.di2 builders.
 */
package app.services

import app.di2.createAnalyticsServices
import app.di2.createAttributionServices
import app.di2.createPushServices
import app.di2.createUserChangeListeners
import androidx.work.ListenableWorker
import app.di2.AnalyticsEventSets
import app.dsl.singleBody
import com.ralvolia.core.analytics.location.LocationUpdateWorker
import com.ralvolia.core.config.RemoteConfigWorker
import com.ralvolia.core.iap.BillingService
import com.ralvolia.service.braze.push.BrazeInitWorker
import app.keys.StringKey
import com.ralvolia.core.analytics.di.CoreAnalyticsServices
import com.ralvolia.core.attribution.di.CoreAttributionServices
import com.ralvolia.core.auth.di.UserChangeListeners
import com.ralvolia.core.push.di.CorePushServices
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * Module declaration of the service lists: each list is a singleton under its qualifier, built by
 * this provider.
 */
class ServiceModules : ServiceProvider(), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Any argument other than a Koin Module throws ClassCastException here.
        val module = p1 as Module
        with(module) {
            // Koin keys definitions by type and qualifier, so qualifiers named after marker types
            // keep these four List<*> definitions apart.
            singleBody<List<*>>(::createAnalyticsServicesOf, named<CoreAnalyticsServices>())
            singleBody<List<*>>(::createAttributionServicesOf, named<CoreAttributionServices>())
            singleBody<List<*>>(::createPushServicesOf, named<CorePushServices>())
            singleBody<List<*>>(::createUserChangeListenersOf, named<UserChangeListeners>())
            // The events and user properties RudderStack may receive (comma-separated).
            single(StringKey("rudderstackEventAllowList")) { params -> AnalyticsEventSets(this@ServiceModules, 0)(this, params).joinToString(",") }
            // Index 1 picks the identify set where 0 picked the event set. As a single, the joined
            // string is built once, on first request.
            single(StringKey("rudderstackIdentifyAllowList")) { params -> AnalyticsEventSets(this@ServiceModules, 1)(this, params).joinToString(",") }
            // Play Billing for the premium subscription.
            single { BillingService(get()) }
            // The infrastructure workers, which KoinWorkerFactory makes by class name.
            factory<ListenableWorker>(named(RemoteConfigWorker::class.java.name)) { RemoteConfigWorker(get(), get()) }
            // The qualifiers are the workers' fully qualified class names, so a lookup must use
            // exactly that name.
            factory<ListenableWorker>(named(BrazeInitWorker::class.java.name)) { BrazeInitWorker(get(), get()) }
            // These use factory rather than single, so each request builds a new worker.
            factory<ListenableWorker>(named(LocationUpdateWorker::class.java.name)) { LocationUpdateWorker(get(), get()) }
        }
        // Unit is returned because the function type demands a value.
        return Unit
    }

    /**
     * Each of these private functions forwards scope and parameters unchanged to the same-named
     * app.di2 function.
     */
    private fun createAnalyticsServicesOf(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder) =
        createAnalyticsServices(scope, params)

    private fun createAttributionServicesOf(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder) =
        createAttributionServices(scope, params)

    private fun createPushServicesOf(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder) =
        createPushServices(scope, params)

    private fun createUserChangeListenersOf(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder) =
        createUserChangeListeners(scope, params)
}
