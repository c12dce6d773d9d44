/*
 * Starts Koin during Jetpack Startup from the configuration supplied by a Context that implements
 * KoinStartup, and returns the Koin instance. Any other Context throws, and no other initializers
 * are required to run first.
 */
package org.koin.androidx.startup

import android.content.Context
import androidx.startup.Initializer
import koin.KoinStartup
import org.koin.core.context.startKoin
import org.koin.dsl.koinConfiguration

/**
 * Koin Initializer for Jetpack Startup
 */
class KoinInitializer : Initializer<Any> {
    override fun create(context: Context) = when (context) {
        is KoinStartup -> startKoin(koinConfiguration(context.onKoinStartup())).koin
        else -> throw IllegalStateException("Can't start Koin configuration on current Context. Please use KoinStartup interface to define your Koin configuration with.")
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList<Class<out Initializer<*>>>()
}
