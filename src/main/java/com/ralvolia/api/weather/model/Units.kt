package com.ralvolia.api.weather.model

import u9.b_2

enum class Units(val value: String) {
    @b_2("standard")
    STANDARD("standard"),

    @b_2("metric")
    METRIC("metric"),

    @b_2("imperial")
    IMPERIAL("imperial"),
    ;

    companion object {
        /**
         * Matches constant names exactly, e.g. "METRIC"; null, "metric" or unknown text yields
         * defaultValue.
         */
        fun valueOfOrDefault(value: String?, defaultValue: Units) = try {
            valueOf(value.orEmpty())
        } catch (e: Throwable) {
            defaultValue
        }
    }
}
