/*
 * Exposes the games feature's drawable resource IDs as public static int fields, each copied from
 * the generated R.drawable class when this class is initialized. Callers can then refer to them
 * through GamesDrawableRes. The fields are not final, so a read returns whatever value was last
 * assigned to the field. The class is abstract and declares no instance members.
 */
package com.ralvolia.feature.games;

public abstract class GamesDrawableRes {

    public static int feature_games_bg_action_card = R.drawable.feature_games_bg_action_card;

    public static int feature_games_bg_action_card_sq = R.drawable.feature_games_bg_action_card_sq;

    public static int feature_games_entry_card_bg_blue = R.drawable.feature_games_entry_card_bg_blue;

    public static int feature_games_entry_card_bg_yellow = R.drawable.feature_games_entry_card_bg_yellow;

    public static int feature_games_ic_action_card = R.drawable.feature_games_ic_action_card;

    public static int feature_games_ic_controller = R.drawable.feature_games_ic_controller;

    public static int feature_games_ic_loading = R.drawable.feature_games_ic_loading;

    public static int feature_games_ic_play = R.drawable.feature_games_ic_play;

    /**
     * The five ic_suggest drawables from here down pair by name with the five per-game suggest
     * strings in GamesStringRes: bingo, dailygames, sudoku, word_jumble and word_puzzle.
     */
    public static int feature_games_ic_suggest_bingo = R.drawable.feature_games_ic_suggest_bingo;

    public static int feature_games_ic_suggest_dailygames = R.drawable.feature_games_ic_suggest_dailygames;

    public static int feature_games_ic_suggest_sudoku = R.drawable.feature_games_ic_suggest_sudoku;

    public static int feature_games_ic_suggest_word_jumble = R.drawable.feature_games_ic_suggest_word_jumble;

    public static int feature_games_ic_suggest_word_puzzle = R.drawable.feature_games_ic_suggest_word_puzzle;

    public static int ic_launcher_feature_games_foreground = R.drawable.ic_launcher_feature_games_foreground;
}
