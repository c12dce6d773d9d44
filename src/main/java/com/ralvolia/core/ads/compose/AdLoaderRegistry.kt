package com.ralvolia.core.ads.compose

import android.content.Context
import com.ralvolia.core.ads.view.EetNativeAdSize
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import timber.log.Timber
import java.util.concurrent.ConcurrentHashMap

/**
 * Registry that manages [NativeAdLoader2] instances.
 */
abstract class AdLoaderRegistry(
    val placement: String?,
    val additionalAttrs: Map<String, String>,
) {

    abstract fun createLoader(
        position: Int,
        context: Context,
        adSize: EetNativeAdSize,
        adUnitId: String,
        screenName: String,
        placement: String?,
        additionalAttrs: Map<String, String>,
    ): NativeAdLoader2

    /**
     * With SupervisorJob, a failing child does not cancel its siblings. Once destroyAll cancels
     * it, the scope starts no new work.
     */
    val job: CompletableJob = SupervisorJob()
    val scope = CoroutineScope(job + Dispatchers.Default)

    /**
     * Loaders created through getAdLoader are not put here, so destroyAll only destroys what other
     * code stores.
     */
    val loaders = ConcurrentHashMap<String, NativeAdLoader2>()

    // Keyed by "screenName:adUnitId"
    val bufferedLoaders = ConcurrentHashMap<String, NativeAdLoader2?>()

    /**
     * Cancels the registry's job and destroys all loaders.
     */
    fun destroyAll() {
        Timber.d("destroy:")
        // The job is cancelled before the loaders are destroyed, so running coroutines cannot use
        // them during teardown.
        job.cancel()
        loaders.values.forEach { it.destroy() }
        loaders.clear()
        // Entries in the buffer may be null and are skipped.
        bufferedLoaders.values.forEach { it?.destroy() }
        bufferedLoaders.clear()
    }

    /**
     * Destroys and forgets every stored loader, so the next placements load fresh ads. Unlike
     * destroyAll, the job stays active and the registry can be used again.
     */
    fun reset() {
        loaders.values.forEach { it.destroy() }
        loaders.clear()
        bufferedLoaders.values.forEach { it?.destroy() }
        bufferedLoaders.clear()
    }

}
