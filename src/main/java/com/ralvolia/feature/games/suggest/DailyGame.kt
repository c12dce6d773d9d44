package com.ralvolia.feature.games.suggest

import com.ralvolia.feature.games.GamesDrawableRes

/**
 * The games offered as search suggestions. Each object is a suggestion row: [text] is its label,
 * [triggers] the words a query must be part of, [icon] its drawable and [uriString] the game_uri
 * handed to GamesLauncherActivity.
 */
sealed class DailyGame(
    val text: String,
    val triggers: List<String>,
    val icon: Int,
    val uriString: String,
) {
    object Sudoku : DailyGame(
        "Sudoku",
        listOf("sudoku"),
        GamesDrawableRes.feature_games_ic_suggest_sudoku,
        DAILY_GAMES_URI,
    )

    object WordJumble : DailyGame(
        "Word Jumble",
        listOf("word jumble", "jumble"),
        GamesDrawableRes.feature_games_ic_suggest_word_jumble,
        DAILY_GAMES_URI,
    )

    object WordPuzzle : DailyGame(
        "Word Puzzle",
        listOf("word puzzle", "puzzle"),
        GamesDrawableRes.feature_games_ic_suggest_word_puzzle,
        DAILY_GAMES_URI,
    )

    object Bingo : DailyGame(
        "Bingo",
        listOf("bingo"),
        GamesDrawableRes.feature_games_ic_suggest_bingo,
        DAILY_GAMES_URI,
    )

    object DailyGames : DailyGame(
        "Daily Games",
        listOf("daily games", "games"),
        GamesDrawableRes.feature_games_ic_suggest_dailygames,
        DAILY_GAMES_URI,
    )
}

// The games page the games feature opens (GamesLauncherActivity, LaunchWebGamesAction); the tree
// names no page of its own for a single game, so every game opens it.
private const val DAILY_GAMES_URI = "https://games.example/games/daily-games?source=app"
