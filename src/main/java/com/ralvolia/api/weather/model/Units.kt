/*
 * Unit systems, each holding a lowercase string that matches its Gson JSON name.
 */
package com.ralvolia.api.weather.model

import com.google.gson.annotations.SerializedName

enum class Units(val value: String) {
    @SerializedName("standard")
    STANDARD("standard"),

    @SerializedName("metric")
    METRIC("metric"),

    @SerializedName("imperial")
    IMPERIAL("imperial"),
    ;

    companion object {
        /**
         * valueOf matches constant names such as "METRIC" but not "metric"; null, empty or unknown
         * input returns defaultValue.
         */
        fun valueOfOrDefault(value: String?, defaultValue: Units) = try {
            valueOf(value.orEmpty())
        } catch (e: Throwable) {
            defaultValue
        }
    }
}
