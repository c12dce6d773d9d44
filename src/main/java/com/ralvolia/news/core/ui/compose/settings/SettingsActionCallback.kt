package com.ralvolia.news.core.ui.compose.settings

import android.content.Context
import androidx.compose.runtime.MutableState
import ads.nativead.StateUpdater
import coil.Coil
import coil.RealImageLoader
import coil.disk.RealDiskCache
import app.extensions.showToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import memory.RealMemoryCache
import app.resources.StringIds
import java.io.File

/**
 * Click actions of the news settings screen, selected by [origin].
 */
class SettingsActionCallback(@JvmField val origin: Int, @JvmField val paramA: Any?, @JvmField val paramB: Any?) : () -> Unit {
    /**
     * Runs the action selected by [origin].
     */
    override fun invoke() {
        // Origin 0 is the clear-caches action; every other value takes the else branch.
        when (origin) {
            0 -> {
                val scope = paramA as CoroutineScope
                val context = paramB as Context
                scope.launch {
                    val loader = Coil.imageLoader(context) as RealImageLoader
                    loader.memoryCacheLazy.value?.let {
                        val cache = it as RealMemoryCache
                        cache.strongMemoryCache.clearMemory()
                        // The weak cache is cleared under its own lock, and its operation counter
                        // is reset together with the map.
                        synchronized(cache.weakMemoryCache) {
                            cache.weakMemoryCache.operationsSinceCleanUp = 0
                            cache.weakMemoryCache.cache.clear()
                        }
                    }
                    // Disk and file deletion block, so they run on the IO dispatcher. The memory
                    // cache above is cleared on the scope's own dispatcher.
                    withContext(Dispatchers.IO) {
                        loader.diskCacheLazy.value?.let {
                            val diskCache = it as RealDiskCache
                            val dc = diskCache.cache
                            // Removes every entry of the disk cache.
                            synchronized(dc) {
                                // initialize() runs first so that lruEntries holds the journal's
                                // entries before they are walked.
                                dc.initialize()
                                // Entries are copied to an array because removeEntry changes
                                // lruEntries while the loop runs.
                                dc.lruEntries.values.toTypedArray().forEach { entry ->
                                    dc.removeEntry(entry)
                                }
                                dc.mostRecentTrimFailed = false
                            }
                        }
                        context.cacheDir?.let { File(it, "http_cache").deleteRecursively() }
                        // A failure deleting the WebView folder is swallowed, so it cannot stop
                        // the toast. A failure on http_cache is not caught and ends the coroutine
                        // before the toast.
                        runCatching {
                            context.cacheDir?.let { File(it, "WebView").deleteRecursively() }
                        }
                    }
                    // This runs only after withContext returns, so the toast appears once all
                    // deletion has finished.
                    context.showToast(StringIds.news_settings_caches_cleared)
                }
            }

            else -> {
                // A null onDismiss makes this branch do nothing.
                val onDismiss = paramA as ((StateUpdater) -> Unit)?
                val networkState = paramB as MutableState<Boolean>
                onDismiss?.invoke(StateUpdater(networkState, 6))
            }
        }
    }
}
