/*
 * Supplies one shared Json that accepts lenient input and ignores unknown keys, and every
 * JsonConfig instance returns that same companion instance.
 */
package app.serialization

import io.ktor.client.plugins.json.b_2
import kotlinx.serialization.json.Json

class JsonConfig : b_2 {
    val json: Json = defaultJson

    companion object {
        @JvmField
        val defaultJson: Json = Json {
            isLenient = true
            ignoreUnknownKeys = true
        }
    }
}
