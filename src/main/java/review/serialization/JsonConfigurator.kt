/*
 * Configures a Json builder to ignore unknown keys. Every kind value, 0 or any other, sets the
 * same flag.
 */
package review.serialization

import kotlinx.serialization.json.JsonBuilder

class JsonConfigurator(val kind: Int) : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        when (kind) {
            0 -> builder.ignoreUnknownKeys = true
            else -> builder.ignoreUnknownKeys = true
        }
    }
}
