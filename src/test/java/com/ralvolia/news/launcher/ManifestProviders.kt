package com.ralvolia.news.launcher

import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager
import org.robolectric.Robolectric

/**
 * Creates the manifest's content providers in their init order, as Android does at process start
 * (Firebase's, then androidx.startup's); Robolectric creates none by itself.
 */
fun startManifestProviders(context: Context) {
    val providers = context.packageManager
        .getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
    providers.sortedByDescending { it.initOrder }.forEach {
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
    }
}
