/*
 * Plants a Timber debug tree only in debuggable builds and returns Timber's forwarding tree, which
 * passes each log call to whichever trees are planted.
 */
package com.ralvolia.core.common

import android.content.Context
import androidx.annotation.Keep
import androidx.startup.Initializer
import app.extensions.isDebuggable
import timber.log.Timber

/**
 * Generic Timber initializer
 */
@Keep
internal class TimberTreeInitializer : Initializer<Timber.Tree> {
    override fun create(context: Context): Timber.Tree {
        if (context.isDebuggable()) {
            Timber.plant(Timber.DebugTree())
        }

        return Timber.asTree()
    }

    override fun dependencies(): List<Class<out Initializer<*>?>?> {
        return emptyList()
    }
}
