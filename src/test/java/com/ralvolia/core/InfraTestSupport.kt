package com.ralvolia.core

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.ralvolia.news.launcher.startManifestProviders
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf

/**
 * Boots the app as a phone does (manifest providers: androidx.startup's initializers and Koin).
 * Robolectric keeps static state between tests, so a Koin left by an earlier test is stopped first.
 */
fun startApp(): Application {
    stopKoin()
    val app = ApplicationProvider.getApplicationContext<Application>()
    startManifestProviders(app)
    return app
}

/** Runs the main looper until [done] holds (work hops between threads and the main thread). */
fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
