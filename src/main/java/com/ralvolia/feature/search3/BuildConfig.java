package com.ralvolia.feature.search3;

/**
 * Build-time settings of the search3 feature.
 */
public final class BuildConfig {
    /** Features offered on the "more" page of the search screen, in display order. */
    public static final String[] SEARCH_FEATURES = {"WEATHER", "NOTES", "GAMES", "WALLPAPERS", "CPA"};

    private BuildConfig() {
    }
}
