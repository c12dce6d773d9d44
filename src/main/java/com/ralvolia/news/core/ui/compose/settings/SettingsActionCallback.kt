/*
 * Runs one of two click actions chosen by origin. With 0, the coroutine clears Coil's memory
 * cache, then clears the disk cache and the cache directories on the IO dispatcher, and finally
 * shows a toast. With any other value, it wraps the state in paramB in a StateUpdater and hands it
 * to the optional function in paramA. paramA and paramB are untyped, so their runtime types must
 * match the chosen origin, or the casts throw ClassCastException.
 */
package com.ralvolia.news.core.ui.compose.settings

import android.content.Context
import androidx.compose.runtime.MutableState
import ads.nativead.StateUpdater
import coil.Coil
import app.extensions.showToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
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
        when (origin) {
            0 -> {
                val scope = paramA as CoroutineScope
                val context = paramB as Context
                scope.launch {
                    val loader = Coil.imageLoader(context)
                    // Clears the strong and the weak memory cache.
                    loader.memoryCache?.clear()
                    // Disk-cache clearing and recursive deletion block on IO, so they run on
                    // Dispatchers.IO, while the memory cache is cleared first on the launching
                    // dispatcher.
                    withContext(Dispatchers.IO) {
                        // Removes every entry of the disk cache.
                        loader.diskCache?.clear()
                        context.cacheDir?.let { File(it, "http_cache").deleteRecursively() }
                        // Only the WebView deletion is wrapped, so an exception there is
                        // swallowed, while one thrown above leaves the coroutine and skips the
                        // toast.
                        runCatching {
                            context.cacheDir?.let { File(it, "WebView").deleteRecursively() }
                        }
                    }
                    // This runs only after withContext returns, so the toast appears once all
                    // clearing has finished.
                    context.showToast(StringIds.news_settings_caches_cleared)
                }
            }

            else -> {
                val onDismiss = paramA as ((StateUpdater<Boolean>) -> Unit)?
                val networkState = paramB as MutableState<Any?>
                // If the function in paramA is null, nothing is invoked and the state is left
                // untouched.
                onDismiss?.invoke(StateUpdater(networkState, 6))
            }
        }
    }
}
