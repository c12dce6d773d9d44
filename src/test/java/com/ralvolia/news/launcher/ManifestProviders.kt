package com.ralvolia.news.launcher

import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager
import androidx.startup.AppInitializer
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric

/**
 * Creates the manifest's content providers in their init order, as Android does at process start
 * (Firebase's, then androidx.startup's); Robolectric creates none by itself.
 */
fun startManifestProviders(context: Context) {
    // A phone's process has the platform's last-resort handler under the app's crash handlers
    // (Crashlytics exits the process without one); here it prints the crash as the JVM's own would.
    if (Thread.getDefaultUncaughtExceptionHandler() == null) {
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Uncaught in $thread"); e.printStackTrace() }
    }
    // Each test is a new process to the app, but Robolectric keeps the last test's statics.
    AppInitializer::class.java.getDeclaredField("sInstance").run { isAccessible = true; set(null, null) }
    stopKoin()
    val providers = context.packageManager
        .getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
    providers.sortedByDescending { it.initOrder }.forEach {
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
    }
}
