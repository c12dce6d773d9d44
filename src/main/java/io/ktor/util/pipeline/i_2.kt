package io.ktor.util.pipeline

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.extensions.defaultPrefs

/**
 * Onboarding flags read by StartupActivity, from the app's default preferences, and a LiveData
 * combiner.
 */
object i_2 {
    /** "start.completed": the welcome intro (NewsWelcomeActivity) has been gone through. */
    @JvmStatic
    fun B(context: Context): Boolean = context.defaultPrefs.getBoolean("start.completed", false)

    /** "welcome.completed": the onboarding wizard has been finished. */
    @JvmStatic
    fun C(context: Context): Boolean = context.defaultPrefs.getBoolean("welcome.completed", false)

    /**
     * A LiveData of [combine] over the latest values of [first] and [second]. It recomputes
     * whenever either source emits; a source that has not emitted yet is passed as null.
     */
    @JvmStatic
    fun <A, B, R> j(first: LiveData<A>, second: LiveData<B>, combine: (A?, B?) -> R): LiveData<R> {
        val result = MediatorLiveData<R>()
        var latestFirst: A? = null
        var latestSecond: B? = null
        result.addSource(first) {
            latestFirst = it
            result.value = combine(latestFirst, latestSecond)
        }
        result.addSource(second) {
            latestSecond = it
            result.value = combine(latestFirst, latestSecond)
        }
        return result
    }
}
