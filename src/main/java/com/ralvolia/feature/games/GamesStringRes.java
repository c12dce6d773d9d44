/*
 * Exposes the games feature's string resource IDs as public static, non-final int fields, each
 * copied from R.string when the class is initialized. The class is abstract and holds no instance
 * state.
 */
package com.ralvolia.feature.games;

public abstract class GamesStringRes {

    public static int feature_games_activity_description = R.string.feature_games_activity_description;

    public static int feature_games_activity_title = R.string.feature_games_activity_title;

    public static int feature_games_get_started = R.string.feature_games_get_started;

    public static int feature_games_new = R.string.feature_games_new;

    public static int feature_games_suggest_bingo = R.string.feature_games_suggest_bingo;

    public static int feature_games_suggest_dailygames = R.string.feature_games_suggest_dailygames;

    /**
     * Unlike the five per-game suggest strings around it, feature_games_suggest_game has no
     * drawable of the same name in GamesDrawableRes.
     */
    public static int feature_games_suggest_game = R.string.feature_games_suggest_game;

    public static int feature_games_suggest_sudoku = R.string.feature_games_suggest_sudoku;

    public static int feature_games_suggest_word_jumble = R.string.feature_games_suggest_word_jumble;

    public static int feature_games_suggest_word_puzzle = R.string.feature_games_suggest_word_puzzle;
}
