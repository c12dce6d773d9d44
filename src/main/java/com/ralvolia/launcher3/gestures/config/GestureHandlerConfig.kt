/*
 * Describes serializable gesture handler configurations, where a Simple config pairs a position
 * with a factory that createHandler calls to build a GestureHandler for a launcher.
 */
package com.ralvolia.launcher3.gestures.config

import com.ralvolia.launcher3.gestures.handlers.GestureHandler
import com.ralvolia.news.launcher.NewsLauncher
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
sealed class GestureHandlerConfig {

    @Serializable
    abstract class Simple(
        val position: Int,
        @Transient private val factory: (context: NewsLauncher) -> GestureHandler = {
            throw NotImplementedError()
        }
    ) : GestureHandlerConfig() {

        fun createHandler(context: NewsLauncher): GestureHandler {
            // The factory is marked @Transient, so a config rebuilt by deserialization gets the
            // default factory, and this call then throws NotImplementedError.
            return factory.invoke(context)
        }
    }
}
