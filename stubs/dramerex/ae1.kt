// Stand-in for the ads SDK's shrunk internal type ae1 (JSON readers with defaults): only the members the copied ads bridge code calls.
package dramerex

import android.os.Bundle
import com.google.gson.l_2
import com.google.gson.n_2

object ae1 {
    @JvmStatic
    fun a(json: n_2, key: String, default: Int): Int = runCatching { json.q(key)?.e() }.getOrNull() ?: default

    @JvmStatic
    fun a(json: n_2, key: String, default: Boolean): Boolean = runCatching { json.q(key)?.b() }.getOrNull() ?: default

    @JvmStatic
    fun a(json: n_2, key: String, default: String): String = runCatching { json.q(key)?.k() }.getOrNull() ?: default

    /** The value as an object, or null when it is none. */
    @JvmStatic
    fun a(value: l_2?): n_2? = value as? n_2

    /** The object's members as a bundle of strings. */
    @JvmStatic
    fun b(json: n_2): Bundle = Bundle().apply {
        for ((key, value) in json.entrySet()) putString(key, value?.toString())
    }

    @JvmStatic
    fun c(json: n_2, key: String): Double? = runCatching { json.q(key)?.c() }.getOrNull()

    /** The member as an array, or null. */
    @JvmStatic
    fun e(json: n_2, key: String): l_2.Items? = runCatching { json.q(key)?.f() }.getOrNull()
}
