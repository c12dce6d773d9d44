package diagnostics

/**
 * The callbacks a home-press receiver runs, in registration order, on each HOME press.
 */
class HomePressCallbacks {
    /** Registered callbacks; HomePressReceiver iterates it as an ArrayList. */
    @JvmField
    val listeners: MutableList<() -> Any?> = ArrayList()
}
