package lifecycle

/**
 * A basic class to store objects that get closed.
 */
class CloseableRegistry {
    private val keyedCloseables: MutableMap<String, AutoCloseable> = mutableMapOf()
    private val closeables: MutableSet<AutoCloseable> = mutableSetOf()
    private val lock = Lock()
    /**
     * Volatile so that a close on another thread is seen by the unlocked check in addCloseable.
     */
    @Volatile
    private var closed: Boolean = false

    /**
     * Adds the [AutoCloseable] to the registry, or closes it right away if the registry is already closed.
     */
    fun addCloseable(closeable: AutoCloseable) {
        // A closeable added after the registry has closed is closed at once instead of being
        // stored.
        if (closed) {
            closeQuietly(closeable)
            return
        }

        synchronized(lock) {
            closeables.add(closeable)
        }
    }

}

private fun closeQuietly(closeable: AutoCloseable?) {
    try {
        closeable?.close()
    } catch (ex: Exception) {
        // Failures while closing are wrapped and rethrown, not swallowed.
        throw RuntimeException(ex)
    }
}
