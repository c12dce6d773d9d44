package app.cache4

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import timber.log.Timber
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Caches objects as JSON files in the external cache directory,
 * one file per class, named after the class's simple name.
 */
object FileCache {

    fun put(context: Context, obj: Any) {
        // Files are keyed by simple name only, so each put overwrites the previous object of that
        // class.
        val name = obj.javaClass.simpleName
        try {
            val directory: File? = context.externalCacheDir
            val file = File(directory, name)
            OutputStreamWriter(FileOutputStream(file), Charsets.UTF_8).use {
                val gson = Gson()
                it.write(gson.toJson(obj))
            }
        } catch (e: Throwable) {
            Timber.e(e, "put: error saving object to cache, ${e.message}")
        }
    }

    /**
     * Loads the last saved object of the given class.
     * @param clazz class type of the object that we want
     * @param maxAge the maximum age in milliseconds of an object that is accepted
     * @return CacheHit with the loaded value and its age, or null if there is no file,
     * it is too old, or loading failed
     */
    fun <T> get(context: Context, clazz: Class<T>, maxAge: Long): CacheHit? {
        val name = clazz.simpleName
        return try {
            val directory: File? = context.externalCacheDir
            val file = File(directory, name)

            val now = System.currentTimeMillis()
            // A missing file reports lastModified 0, so exists() is checked too.
            val age = now - file.lastModified()
            // The bound is exclusive: a file written 5000 ms ago with maxAge 5000 is a miss.
            if (!file.exists() || age >= maxAge) null else {
                val obj: Any? = InputStreamReader(FileInputStream(file), Charsets.UTF_8).use {
                    val gson = Gson()
                    gson.fromJson(it, TypeToken.get(clazz))
                }
                CacheHit(
                    obj, age.toDuration(DurationUnit.MILLISECONDS).inWholeMilliseconds
                )
            }
        } catch (e: Throwable) {
            // Read and parse errors count as a miss, returning null like an absent file.
            Timber.e(e, "get: error loading object from cache, ${e.message}")
            null
        }
    }
}
