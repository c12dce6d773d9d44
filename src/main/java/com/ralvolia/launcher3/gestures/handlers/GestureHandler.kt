package com.ralvolia.launcher3.gestures.handlers

import android.content.Context
import com.ralvolia.news.launcher.NewsLauncher

/**
 * What a home-screen gesture does. [execute] is the entry point; subclasses do their work in
 * [handle].
 */
abstract class GestureHandler(val context: Context) {

    abstract suspend fun handle(launcher: NewsLauncher)

    suspend fun execute(launcher: NewsLauncher) {
        handle(launcher)
    }
}
