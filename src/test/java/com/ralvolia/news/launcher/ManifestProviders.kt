package com.ralvolia.news.launcher

import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager
import androidx.startup.AppInitializer
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric

/**
 * Creates the manifest's content providers in their init order, as Android does at process start
 * (Firebase's, then androidx.startup's); Robolectric creates none by itself. The tests of one class
 * share a process, so what an earlier test's start left (Koin, androidx.startup's done initializers) goes first.
 */
fun startManifestProviders(context: Context) {
    GlobalContext.stopKoin()
    AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    val providers = context.packageManager
        .getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
    providers.sortedByDescending { it.initOrder }.forEach {
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
    }
}
