/*
 * Maps US state and territory names to two-letter postal codes. Lookups ignore case and
 * surrounding whitespace.
 */
package com.ralvolia.core.location.util

import java.util.Locale

/**
 * Location helpers.
 */
object LocationUtils {

    /**
     * Keys are lower-case full names so they match the normalized input. Both Virgin Islands
     * spellings map to VI, so the values are not unique.
     */
    private val STATE_ABBREVIATIONS: Map<String, String> = mapOf(
        "alabama" to "AL", "alaska" to "AK", "arizona" to "AZ", "arkansas" to "AR",
        "california" to "CA", "colorado" to "CO", "connecticut" to "CT", "delaware" to "DE",
        "district of columbia" to "DC", "florida" to "FL", "georgia" to "GA", "hawaii" to "HI",
        "idaho" to "ID", "illinois" to "IL", "indiana" to "IN", "iowa" to "IA",
        "kansas" to "KS", "kentucky" to "KY", "louisiana" to "LA", "maine" to "ME",
        "maryland" to "MD", "massachusetts" to "MA", "michigan" to "MI", "minnesota" to "MN",
        "mississippi" to "MS", "missouri" to "MO", "montana" to "MT", "nebraska" to "NE",
        "nevada" to "NV", "new hampshire" to "NH", "new jersey" to "NJ", "new mexico" to "NM",
        "new york" to "NY", "north carolina" to "NC", "north dakota" to "ND", "ohio" to "OH",
        "oklahoma" to "OK", "oregon" to "OR", "pennsylvania" to "PA", "rhode island" to "RI",
        "south carolina" to "SC", "south dakota" to "SD", "tennessee" to "TN", "texas" to "TX",
        "utah" to "UT", "vermont" to "VT", "virginia" to "VA", "washington" to "WA",
        "west virginia" to "WV", "wisconsin" to "WI", "wyoming" to "WY",
        "american samoa" to "AS", "guam" to "GU", "northern mariana islands" to "MP",
        "puerto rico" to "PR", "u.s. virgin islands" to "VI", "united states virgin islands" to "VI",
    )

    /**
     * The two-letter postal abbreviation of a US state or territory name, or null when [state] is
     * not one. A value that already is an abbreviation is returned upper-cased.
     */
    @JvmStatic
    fun getStateAbbr(state: String?): String? {
        // Null or blank input returns null before any lookup; for example, "  " trims to empty.
        val key = state?.trim()?.lowercase(Locale.US)?.takeIf { it.isNotEmpty() } ?: return null
        // A full-name match wins: " New York " becomes "new york" and returns NY.
        STATE_ABBREVIATIONS[key]?.let { return it }
        val upper = key.uppercase(Locale.US)
        // Otherwise only an existing code passes: "tx" gives TX, while "xx" or "tex" gives null.
        // The check scans the map's values one by one.
        return upper.takeIf { it.length == 2 && it in STATE_ABBREVIATIONS.values }
    }
}
