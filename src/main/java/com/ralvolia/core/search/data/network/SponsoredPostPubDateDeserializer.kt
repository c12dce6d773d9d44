/*
 * Turns the pubDate JSON value into a Date by trying, in order, a JSON number, a numeric string,
 * and then a fixed list of text patterns. It returns the first one that fits.
 */
package com.ralvolia.core.search.data.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Reads the publication date of a sponsored post. The API sends either epoch milliseconds or a
 * date string in one of the usual feed formats; anything unreadable becomes null.
 */
class SponsoredPostPubDateDeserializer : JsonDeserializer<Date?> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Date? {
        if (json == null || json.isJsonNull || !json.isJsonPrimitive) return null
        val primitive = json.asJsonPrimitive
        // Numbers and numeric strings are both read as epoch milliseconds, so 1700000000000 and
        // "1700000000000" give the same Date.
        if (primitive.isNumber) return Date(primitive.asLong)
        val text = primitive.asString.trim()
        if (text.isEmpty()) return null
        text.toLongOrNull()?.let { return Date(it) }
        for (pattern in PATTERNS) {
            // Non-lenient parsing rejects out-of-range fields instead of rolling them over. UTC
            // only matters for patterns that have no offset of their own.
            val format = SimpleDateFormat(pattern, Locale.US).apply {
                timeZone = TimeZone.getTimeZone("UTC")
                isLenient = false
            }
            try {
                return format.parse(text)
            } catch (_: ParseException) {
            }
        }
        return null
    }

    private companion object {
        /**
         * Longer patterns come first because parse may succeed on just a prefix of the text.
         * Otherwise "yyyy-MM-dd" would match full timestamps and drop their time.
         */
        val PATTERNS = listOf(
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm:ss",
            "EEE, dd MMM yyyy HH:mm:ss Z",
            "yyyy-MM-dd",
        )
    }
}
