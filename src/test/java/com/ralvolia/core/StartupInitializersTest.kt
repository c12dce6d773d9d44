/*
 * Checks that every initializer the manifest names under InitializationProvider ran eagerly when
 * the app started.
 */
package com.ralvolia.core

import android.content.ComponentName
import android.content.pm.PackageManager
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.startup.Initializer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's start: every initializer the manifest's androidx.startup provider names has run. */
@RunWith(RobolectricTestRunner::class)
class StartupInitializersTest {
    @Test
    fun everyInitializerOfTheManifestRuns() {
        val app = startApp()
        val metaData = app.packageManager.getProviderInfo(
            ComponentName(app, InitializationProvider::class.java), PackageManager.GET_META_DATA,
        ).metaData
        // androidx.startup lists its initializers as metadata entries: the key is the class name
        // and the value is "androidx.startup".
        val initializers = metaData.keySet().filter { metaData.getString(it) == "androidx.startup" }
        assertTrue("com.ralvolia.core.ads.AdsInitializer" in initializers)
        assertTrue("com.ralvolia.core.push.os.OSPushInitializer" in initializers)
        for (name in initializers) {
            // isEagerlyInitialized is true only for initializers the provider ran at startup.
            assertTrue("$name ran", AppInitializer.getInstance(app).isEagerlyInitialized(Class.forName(name).asSubclass(Initializer::class.java)))
        }
    }
}
