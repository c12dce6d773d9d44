package app.content

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import io.fentevan.api.ContentType

/**
 * Reads and writes a [ContentType] as its wire value, such as "content/articles". A value no
 * constant carries is read as null.
 */
class ContentTypeAdapter : TypeAdapter<ContentType?>() {

    override fun write(out: JsonWriter, value: ContentType?) {
        if (value == null) {
            out.nullValue()
        } else {
            out.value(value.value)
        }
    }

    override fun read(`in`: JsonReader): ContentType? {
        if (`in`.peek() == JsonToken.NULL) {
            `in`.nextNull()
            return null
        }
        val text = `in`.nextString()
        return ContentType.entries.firstOrNull { it.value == text }
    }
}
