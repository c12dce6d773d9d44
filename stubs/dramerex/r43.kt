// Stand-in for the ads SDK's shrunk internal type r43 (its error reporter): only the members the copied ads bridge code calls.
package dramerex

import android.util.Log

open class r43 {
    /** Reports an error caught while running a labelled step. */
    open fun a(label: String, error: Exception) {
        Log.w("AdsBridge", label, error)
    }
}
