/*
 * String helpers for case conversion, whitespace handling and HTML rendering, each returning a new
 * value without changing the receiver.
 */
package app.extensions

import android.text.Html
import android.text.Spanned
import java.util.Locale
import java.util.regex.Pattern

val placeholder = 0

fun String.toSnakeCase(): String {
    // The lookbehind skips a leading capital, so "FooBar" becomes "foo_bar".
    return replace(Regex("(?<=.)[A-Z]"), "_$0").lowercase()
}

fun String.capitalize(): String {
    return if (isNotEmpty()) {
        substring(0, 1).uppercase(Locale.ROOT) + substring(1)
    } else {
        return this
    }
}

/**
 * Trims each space-separated piece and joins the pieces with single spaces.
 */
fun String.normalizeSpaces(): String {
    return this
        .split(" ")
        .joinToString(" ") { it.trim() }
}

private val emailPattern = Pattern.compile(
    "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9]" +
            "[a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{1,25})+"
)

fun String.htmlToSpanned(): Spanned {
    return Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
}
