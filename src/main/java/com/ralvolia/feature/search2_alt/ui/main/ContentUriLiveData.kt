/*
 * Holds the search history suggestion list read from one content URI, and keeps it current only
 * while it has active observers. Becoming active registers a ContentChangeObserver and loads at
 * once; becoming inactive unregisters it, so no reloads happen without observers.
 */
package com.ralvolia.feature.search2_alt.ui.main

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.MutableLiveData
import com.ralvolia.feature.search2.ui.main.suggest.SearchHistorySuggestItem

import timber.log.Timber

class ContentUriLiveData(
    context: Application,
    private val uri: Uri,
    val fetchData: ContentFetcher,
) : MutableLiveData<List<SearchHistorySuggestItem>>() {
    val context: Context = context

    private val observer = ContentChangeObserver(this, Handler(Looper.getMainLooper()))

    override fun onActive() {
        Timber.d("onActive: ")
        // false means changes to descendant URIs do not trigger reloads.
        context.contentResolver.registerContentObserver(uri, false, observer)
        value = fetchData(context.contentResolver)
    }

    override fun onInactive() {
        Timber.d("onInactive: ")
        context.contentResolver.unregisterContentObserver(observer)
    }
}
