/*
 * Exposes one SharedPreferences entry as LiveData of a Result, read as a Boolean or a String
 * depending on the constructor used. While active, it re-reads the entry each time that key
 * changes. A failed read, such as a stored value of another type, becomes a failed Result instead
 * of throwing.
 */
package com.ralvolia.core.network.lifecycle

import android.content.SharedPreferences
import androidx.lifecycle.LiveData

class SharedPreferenceLiveData(
    private val preferences : SharedPreferences,
    private val key : String,
    private val defaultValue : Any?
) : LiveData<Result<Any?>>(), SharedPreferences.OnSharedPreferenceChangeListener {

   /**
    * 0 selects Boolean reads and any other value selects String reads; the primary constructor
    * leaves it at 0.
    */
   private var kind : Int = 0

    constructor(preferences: SharedPreferences, key: String,defaultValue: String?) : this(
        preferences, key, defaultValue as Any?
    ) {
        kind = 1
    }

    constructor(preferences: SharedPreferences, key: String, defaultValue: Boolean) : this(
        preferences, key, defaultValue as Any?
    ) {
        kind = 0
    }
    override fun onActive() {
        // Reads before registering so observers get the current value as soon as they become
        // active.
        this.value = readValue(preferences, key, defaultValue)

        preferences.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onInactive() {
        preferences.unregisterOnSharedPreferenceChangeListener(this)
    }

    fun readValue(preferences : SharedPreferences, key: String, defaultValue : Any?) : Result<Any?> {
        return when(kind) {
            0 -> runCatching { preferences.getBoolean( key, defaultValue as Boolean)}
            else-> runCatching { preferences.getString( key, defaultValue as String? )}
        }
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, changedKey: String?) {
        // The listener fires for every key in the preferences file, so other keys are ignored
        // here.
        if (key == changedKey) {
            value = readValue(sharedPreferences, key, defaultValue)
        }
    }
}
