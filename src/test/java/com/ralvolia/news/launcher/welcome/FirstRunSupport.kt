package com.ralvolia.news.launcher.welcome

import android.app.Application
import androidx.startup.AppInitializer
import com.ralvolia.news.launcher.startManifestProviders
import org.koin.core.context.stopKoin

/**
 * The app's process start. Tests share one class loader, so what an earlier test's start left
 * (Koin, androidx.startup's record of the initializers it ran) goes first.
 */
fun startApp(app: Application) {
    stopKoin()
    AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    startManifestProviders(app)
}
