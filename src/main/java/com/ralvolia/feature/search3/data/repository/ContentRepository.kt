package com.ralvolia.feature.search3.data.repository

import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Repository for applications content with local caching.
 * Handles disk cache and fallback to built-in content.
 */
internal class ContentRepository<T>(
    private val cacheFile: File,
    private val networkFetcher: suspend () -> String?,
    private val deserializer: suspend (String) -> T,
    private val fallbackProvider: suspend () -> T
) {
    private val mutex = Channel<Unit>(Channel.UNLIMITED)

    /**
     * Load content from disk or fallback to built-in.
     */
    suspend fun loadFromDiskOrFallback(): CachedContent<T> {
        // Try to load from disk first
        val diskContent = withContext(Dispatchers.IO) {
            // Any read or parse failure deletes the cache file, so the next load does not trip
            // over the same bad content. The caller then gets the fallback.
            try {
                if (cacheFile.exists()) {
                    val jsonString = cacheFile.readText()
                    val content = deserializer(jsonString)
                    // The timestamp is the file's last-modified time, not the load time, so it
                    // shows how old the disk copy is.
                    CachedContent(
                        data = content,
                        timestamp = cacheFile.lastModified()
                    )
                } else {
                    null
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.Forest.e(e, "Failed to load content from disk: ${e.message}")
                // Delete corrupted cache file
                try {
                    cacheFile.delete()
                } catch (deleteError: Exception) {
                    Timber.Forest.e(deleteError, "Failed to delete corrupted cache file: ${deleteError.message}")
                }
                null
            }
        }

        // Fallback content gets the default timestamp of "now" and isFromFallback = true, which
        // sets it apart from a disk hit.
        return diskContent ?: CachedContent(
            data = fallbackProvider(),
            isFromFallback = true
        )
    }

    /**
     * Emits the disk copy (or the built-in content), then the network content when the fetch
     * gives one. A failed fetch is only logged.
     */
    fun getContentFlow(): Flow<T> = flow {
        emit(loadFromDiskOrFallback().data)
        val fresh = try {
            // Only content that parses is kept on disk for the next load.
            networkFetcher()
                ?.let { json -> deserializer(json).also { saveToDisk(json) } }
        } catch (e: Exception) {
            Timber.Forest.e(e, "Failed to fetch content: ${e.message}")
            null
        }
        if (fresh != null) {
            emit(fresh)
        }
    }

    /**
     * Save content to disk cache.
     */
    private suspend fun saveToDisk(jsonString: String) {
        // Write failures, including a missing parent that mkdirs could not create, are only logged
        // and never thrown to the caller.
        withContext(Dispatchers.IO) {
            try {
                cacheFile.parentFile?.mkdirs()
                cacheFile.writeText(jsonString)
            } catch (e: Exception) {
                Timber.Forest.e(e, "Failed to save content to disk: ${e.message}")
            }
        }
    }

}
