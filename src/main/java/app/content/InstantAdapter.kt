/*
 * Gson adapter that maps nullable Instant values to and from ISO-8601 instant strings in UTC, with
 * JSON null standing for null in both directions. A malformed string makes read throw from
 * Instant.parse instead of returning null.
 */
package app.content

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.time.Instant
import java.time.format.DateTimeFormatter

class InstantAdapter : TypeAdapter<Instant?>() {

    val formatter: DateTimeFormatter = DateTimeFormatter.ISO_INSTANT

    override fun write(out: JsonWriter, value: Instant?) {
        if (value == null) {
            out.nullValue()
        } else {
            out.value(formatter.format(value))
        }
    }

    override fun read(`in`: JsonReader): Instant? {
        if (`in`.peek() == JsonToken.NULL) {
            `in`.nextNull()
            return null
        }

        return Instant.parse(`in`.nextString())
    }
}
