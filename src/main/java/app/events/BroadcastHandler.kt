package app.events

/**
 * Receives a broadcast that carries nothing it needs to read.
 */
interface BroadcastHandler {
    fun handleBroadcast()
}
