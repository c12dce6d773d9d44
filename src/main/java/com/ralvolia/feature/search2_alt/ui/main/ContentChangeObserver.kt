/*
 * Refreshes a ContentUriLiveData whenever the watched content changes. Every onChange overload
 * logs its arguments and sets the live data's value to a new fetchData result read through its
 * context's content resolver, ignoring which URIs or flags were reported. Setting value directly
 * requires the main thread, which the main-looper Handler given by ContentUriLiveData provides.
 */
package com.ralvolia.feature.search2_alt.ui.main

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler

import timber.log.Timber

class ContentChangeObserver(
    private val liveData: ContentUriLiveData,
    handler: Handler,
) :
    ContentObserver(handler) {

    override fun onChange(selfChange: Boolean) {
        Timber.d("onChange: selfChange=$selfChange")
        with(liveData) {
            value = fetchData(context.contentResolver)
        }
    }

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        Timber.d("onChange: selfChange=$selfChange, uri=$uri")
        with(liveData) {
            value = fetchData(context.contentResolver)
        }
    }

    override fun onChange(selfChange: Boolean, uri: Uri?, flags: Int) {
        Timber.d("onChange: selfChange=$selfChange, uri=$uri, flags=$flags")
        with(liveData) {
            value = fetchData(context.contentResolver)
        }
    }

    override fun onChange(selfChange: Boolean, uris: Collection<Uri>, flags: Int) {
        Timber.d("onChange: selfChange=$selfChange, uris=$uris, flags=$flags")
        with(liveData) {
            value = fetchData(context.contentResolver)
        }
    }
}
