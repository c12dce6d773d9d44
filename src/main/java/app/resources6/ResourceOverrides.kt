/*
 * Builds an object whose class a string resource can override. A non-empty class name is created
 * by reflection through its Context constructor; an empty name, or any failure there, falls back
 * to the given class's no-argument constructor.
 */
package app.resources6

import android.content.Context
import timber.log.Timber

internal object ResourceOverrides {

    fun <T : Any> getObject(context: Context, clazz: Class<T>, resId: Int): T {
        val clazzName = context.getString(resId)
        if (clazzName.isNotEmpty()) {
            try {
                @Suppress("UNCHECKED_CAST")
                return Class.forName(clazzName).getDeclaredConstructor(Context::class.java)
                    .newInstance(context) as T
            } catch (t: Throwable) {
                Timber.e(t, "getObject: failed to instantiate class $clazzName with Context")
            }
        }
        try {
            return clazz.newInstance()
        } catch (t: Throwable) {
            Timber.e(t, "getObject: failed to instantiate class $clazzName with no args")
            // Rethrown so that a failure of the fallback as well reaches the caller.
            throw t
        }
    }
}
