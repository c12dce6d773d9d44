package com.ralvolia.core.push

/**
 * The push handlers declared in the manifest meta-data; null until a push service has read them.
 */
object PushHandlerRegistry {
    @Volatile
    var handlers: List<PushHandler>? = null
}
