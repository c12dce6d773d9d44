package holder

/**
 * Holds one instance per process, made by [creator] from the argument of the first [get] call;
 * later arguments are ignored.
 */
abstract class ListPlaceholder<out T : Any, in A>(private val creator: (A) -> T) {
    @Volatile private var instance: T? = null

    fun get(arg: A): T = instance ?: synchronized(this) {
        instance ?: creator(arg).also { instance = it }
    }
}
