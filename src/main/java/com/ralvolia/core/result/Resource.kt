package com.ralvolia.core.result

/**
 * The state of a loaded value: [Loading], [Success] with the value, or [Failure] with the error.
 */
sealed class Resource<out T> {
    companion object {
        @JvmField
        val Loading: Resource<Nothing> = com.ralvolia.core.result.Loading
    }
}

/** The value has not arrived yet. */
object Loading : Resource<Nothing>()

/** The loaded [value] (also readable as [data]). */
data class Success<out T>(val value: T) : Resource<T>() {
    val data: T get() = value
}

/** Loading failed with [error]. */
open class Failure(open val error: Throwable?) : Resource<Nothing>() {
    override fun toString(): String = "Failure(error=$error)"
}

/** Loading failed with [error]; the [data] held so far (e.g. stored rows) still comes along. */
class Error<out T>(override val error: Throwable?, val data: T? = null) : Failure(error) {
    override fun toString(): String = "Error(error=$error, data=$data)"
}
