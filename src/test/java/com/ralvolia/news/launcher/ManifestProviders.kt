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
