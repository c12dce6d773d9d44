package com.ralvolia.core.ads.appopen

import android.content.Context
import com.ralvolia.core.ads.appopen.source.AppOpenAdSource

/**
 * What one app-open slot holds: the [adSources] tried in order, whether a load is running and the
 * source whose ad loaded.
 */
class AppOpenAdState(
    private val context: Context,
    val adSources: List<AppOpenAdSource>,
) {
    @Volatile
    var loading: Boolean = false

    @Volatile
    var loadedSource: AppOpenAdSource? = null

    /** Drops every held ad and the loaded source; a running load is no longer counted. */
    fun reset() {
        adSources.forEach { it.reset(context) }
        loadedSource = null
        loading = false
    }
}
