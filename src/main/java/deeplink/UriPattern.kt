/*
 * Compiles a template containing {name} placeholders into a regex anchored at both ends. It
 * records the placeholder names in order, so regex group i+1 holds the value for groupNames[i].
 * Literal text is quoted, so regex metacharacters in it match themselves.
 */
package deeplink

import java.util.regex.Pattern

class UriPattern(val pattern: String) {
    val regex: Pattern
    val groupNames = ArrayList<String>()

    init {
        val regexBuilder = StringBuilder("^")
        var index = 0
        while (index < pattern.length) {
            val matcher = pattern.indexOf("{", index)
            if (matcher != -1) {
                val literal = pattern.substring(index, matcher)
                regexBuilder.append(Pattern.quote(literal))
                index = pattern.indexOf("}", matcher)
                if (index == -1) {
                    throw IllegalArgumentException("Unmatched { in pattern: $pattern")
                }
                groupNames.add(pattern.substring(matcher + 1, index))
                // Each placeholder matches one or more non-slash characters and never spans path
                // segments, so {a}/{b} fails against x/y/z.
                regexBuilder.append("([^/]+)")
                index++
            } else {
                // End of pattern
                val literal = pattern.substring(index)
                regexBuilder.append(Pattern.quote(literal))
                break
            }
        }
        regexBuilder.append("$")
        regex = Pattern.compile(regexBuilder.toString())
    }
}
