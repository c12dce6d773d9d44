package app.flow

import android.content.Context

/**
 * Holds the single instance that [factory] builds from a context on the first [get]; later calls
 * return the same instance whatever context they pass.
 */
open class InstanceHolder(private val factory: (Any?) -> Any?) {

    @Volatile
    private var instance: Any? = null

    fun get(context: Context): Any? =
        instance ?: synchronized(this) {
            instance ?: factory(context).also { instance = it }
        }
}
