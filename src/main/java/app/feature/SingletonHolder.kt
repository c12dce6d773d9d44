/*
 * Lazily creates one shared T with double-checked locking: the volatile read skips the lock once
 * the instance is set, and the second check stops two threads from both calling creator.
 */
package app.feature

abstract class SingletonHolder<out T: Any, in A>(private val creator: (A?) -> T) {
    @Volatile private var instance: T? = null

    fun getInstance(arg: A?): T? {
        val checkInstance = instance
        if (checkInstance != null) return checkInstance

        return synchronized(this) {
            val checkInstanceAgain = instance
            if (checkInstanceAgain != null) {
                checkInstanceAgain
            } else {
                val created = creator(arg)
                instance = created
                created
            }
        }
    }
}
