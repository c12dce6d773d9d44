/*
 * Adapts ServiceProvider's provide calls to the Scope and ParametersHolder factory shape. Three of
 * them pass the Application taken from the scope, push services take no argument, and none reads
 * the parameters.
 */
package app.di2

import android.app.Application
import app.services.ServiceProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

fun ServiceProvider.createAnalyticsServices(scope: Scope, params: ParametersHolder) =
    this.provideAnalyticsServices(scope.get<Application>())

fun ServiceProvider.createAttributionServices(scope: Scope, params: ParametersHolder) =
    this.provideAttributionServices(scope.get<Application>())

fun ServiceProvider.createPushServices(scope: Scope, params: ParametersHolder) =
    this.providePushServices()

fun ServiceProvider.createUserChangeListeners(scope: Scope, params: ParametersHolder) =
    this.provideUserChangeListeners(scope.get<Application>())
