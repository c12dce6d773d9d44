/*
 * Maps each unit system to its lowercase request string.
 */
package com.ralvolia.core.data.weather.model

enum class Units(val value: String) {
    STANDARD("standard"),
    METRIC("metric"),
    IMPERIAL("imperial");

    companion object {
        fun valueOfOrDefault(value: String?, defaultValue: Units): Units {
            // valueOf matches the constant name, so "METRIC" resolves, but "metric", null or any
            // unknown text returns defaultValue.
            return kotlin.runCatching { valueOf(value ?: "") }.getOrElse { defaultValue }
        }
    }
}
