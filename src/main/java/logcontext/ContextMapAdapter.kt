package logcontext

/** Per-thread map of logging context values: copy, clear and replace the current thread's map. */
interface ContextMapAdapter {
    fun copyContextMap(): Map<Any?, Any?>?

    fun clear()

    fun setContextMap(map: Map<Any?, Any?>)
}
