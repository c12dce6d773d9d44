package com.ralvolia.news.launcher

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

/**
 * Runs the main looper until [read] gives a value (the app's background work answers in real
 * time), for about 20 s at most. [read] runs off the main thread when [offMainThread] (Room refuses
 * the main thread).
 */
fun <T> waitFor(what: String, offMainThread: Boolean = false, read: () -> T?): T {
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        val value = if (offMainThread) Executors.newSingleThreadExecutor().submit(read).get() else read()
        if (value != null) return value
        Thread.sleep(100)
    }
    error("timed out waiting for $what")
}
