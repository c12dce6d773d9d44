/*
 * Copies intent extras into a map when invoked. Modes 0 and 1 copy only a non-null key extra; any
 * other mode copies the shortcut key plus every extra as text.
 */
package app.analytics

import android.content.Intent

class IntentExtrasMapper(
    val mode: Int,
    val intent: Intent?,
) : Function1<MutableMap<String, Any?>, Unit> {
    public override operator fun invoke(map: MutableMap<String, Any?>) {
        when (mode) {
            0 -> {
                if (intent != null) {
                    val key: String? = intent.getStringExtra("key")
                    if (key != null) {
                        map.put("key", key)
                    }
                }
            }

            1 -> {
                if (intent != null) {
                    val key: String? = intent.getStringExtra("key")
                    if (key != null) {
                        map.put("key", key)
                    }
                }
            }

            else -> {
                // This branch needs a non-null intent, or !! throws. A missing shortcut_key stores
                // an empty string, and an extra named key overwrites it in the loop below. Null
                // extra values are stored as the text null.
                map.put("key", intent!!.getStringExtra("shortcut_key") ?: "")
                intent!!.getExtras()?.keySet()?.forEach {
                    val value: Any? = intent!!.getExtras()?.get(it)
                    map.put(it, value.toString())
                }
            }
        }
    }
}
