/*
 * Lists game categories with display labels and converts them to and from labels and integer
 * codes, giving null when nothing matches.
 */
package com.ralvolia.feature.games.model

enum class GameCategory(val label: String) {
    ACTION("Action"),
    ADVENTURE("Adventure"),
    ARCADE("Arcade"),
    PUZZLE_LOGIC("Puzzle & Logic"),
    SPORTS_RACING("Sports & Racing"),
    STRATEGY("Strategy"),
    FEATURED("Featured");

    /**
     * The code is the ordinal, so reordering entries changes every code.
     */
    val code: Int
        get() = ordinal

    companion object {
        fun String.toCategory(): GameCategory? =
            entries.find { it.label == this }

        fun Int.toCategory(): GameCategory? =
            entries.find { it.ordinal == this }
    }
}
