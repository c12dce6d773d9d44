/*
 * Starts Koin through androidx.startup when the application context implements KoinStartup,
 * passing the configuration it supplies to AppUtils.startKoin; for any other context it only logs
 * a warning, and Koin is not started here.
 */
package com.ralvolia.core.common

import android.content.Context
import android.util.Log
import androidx.startup.Initializer
import koin.KoinStartup
import org.koin.core.error.KoinApplicationAlreadyStartedException
import app.util.AppUtils

/**
 * Starts Koin with the configuration provided by an application context implementing [KoinStartup]
 */
class KoinNoThrowInitializer : Initializer<Unit> {

    @Throws(KoinApplicationAlreadyStartedException::class)
    override fun create(context: Context) {
        if (context is KoinStartup) {
            AppUtils.startKoin(context.onKoinStartup())
        } else {
            Log.w("KoinNoThrowInitializer", "create: Context is not an instance of KoinStartup")
        }
    }

    /**
     * Makes androidx.startup run TimberTreeInitializer first, so logging is set up before Koin
     * starts.
     */
    override fun dependencies(): List<Class<out Initializer<*>?>?> {
        return listOf(TimberTreeInitializer::class.java)
    }
}
