package lifecycle

/** The monitor that CloseableRegistry synchronizes its stores on. */
internal class Lock
