/*
 * Wraps the app's default SharedPreferences with typed get and put overloads, counters and per-key
 * modification timestamps. Every read and write goes through the overridable preferences property,
 * and each put opens a fresh editor from it. A put writes synchronously when commit is true and
 * asynchronously otherwise.
 */
package app.flow

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import app.di2.AppDefinitionsLambda

/**
 * A wrapper around the app's default [SharedPreferences].
 */
open class PreferenceStore(context: Context) {

    /**
     * The holder's result is cast to PreferenceStore, so get(context) must yield an instance of
     * this class or the call throws ClassCastException.
     */
    companion object : InstanceHolder(AppDefinitionsLambda(10)) {
        /** The preferences of the app's store. */
        @JvmStatic
        fun preferences(context: Context): SharedPreferences = (get(context) as PreferenceStore).preferences
    }

    // The androidx.preference default file, opened in private mode
    private val sharedPreferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Every accessor below reads this property, so a subclass that overrides it redirects all
     * gets, puts and counters at once.
     */
    open val preferences: SharedPreferences
        get() = sharedPreferences

    /**
     * Each access calls edit() again, so every put chains on its own editor and saves exactly one
     * key.
     */
    val editor: SharedPreferences.Editor
        get() = preferences.edit()

    operator fun get(key: String, default: Boolean): Boolean {
        return preferences.getBoolean(key, default)
    }

    /**
     * commit() blocks until the write finishes and returns its success, which is ignored here;
     * apply() queues the write and returns at once.
     */
    fun put(key: String, value: Boolean, commit: Boolean = false) {
        if (commit) {
            editor.putBoolean(key, value).commit()
        } else {
            editor.putBoolean(key, value).apply()
        }
    }

    operator fun get(key: String, default: Int): Int {
        return preferences.getInt(key, default)
    }

    fun put(key: String, value: Int, commit: Boolean = false) {
        if (commit) {
            editor.putInt(key, value).commit()
        } else {
            editor.putInt(key, value).apply()
        }
    }

    operator fun get(key: String, default: Long): Long {
        return preferences.getLong(key, default)
    }

    fun put(key: String, value: Long, commit: Boolean = false) {
        if (commit) {
            editor.putLong(key, value).commit()
        } else {
            editor.putLong(key, value).apply()
        }
    }

    operator fun get(key: String, default: Float): Float {
        return preferences.getFloat(key, default)
    }

    fun put(key: String, value: String?, commit: Boolean = false) {
        if (commit) {
            editor.putString(key, value).commit()
        } else {
            editor.putString(key, value).apply()
        }
    }

    fun put(key: String, value: Set<String>, commit: Boolean = false) {
        if (commit) {
            editor.putStringSet(key, value).commit()
        } else {
            editor.putStringSet(key, value).apply()
        }
    }

    operator fun get(key: String, default: String?): String? {
        return preferences.getString(key, default)
    }

    operator fun get(key: String, default: Set<String>): Set<String>? {
        return preferences.getStringSet(key, default)
    }

    /**
     * An absent key counts as 0, so the first call stores and returns 1; the write is committed
     * synchronously, and Int.MAX_VALUE wraps to Int.MIN_VALUE.
     */
    fun increment(key: String): Int {
        val newValue = (get(key, 0)) + 1
        this.put(key, newValue, true)
        return newValue
    }

    /**
     * The result is clamped at zero: a stored 0 gives -1, which coerceAtLeast turns back into 0.
     */
    fun decrement(key: String): Int {
        val newValue = (get(key, 0) - 1).coerceAtLeast(0)
        this.put(key, newValue, true)
        return newValue
    }

    /**
     * Checks the full map from getAll, so a key of any stored type counts.
     */
    operator fun contains(key: String): Boolean {
        return preferences.all.containsKey(key)
    }

    fun remove(key: String) {
        editor.remove(key).apply()
    }

    /**
     * Timestamps live under the key plus ".last_modified", so "sync" reads "sync.last_modified"; 0
     * means never set.
     */
    fun getLastModifiedTimestamp(key: String): Long {
        return get("$key.last_modified", 0L)
    }

    /**
     * Defaults to the current time in milliseconds and is written with apply, not commit.
     */
    fun setLastModifiedTimestamp(key: String, timestamp: Long = System.currentTimeMillis()) {
        put("$key.last_modified", timestamp, false)
    }
}
