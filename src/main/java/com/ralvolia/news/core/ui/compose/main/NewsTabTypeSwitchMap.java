/*
 * Builds, once at class load, a table from NewsTabType ordinals to the case numbers 1 to 3 that a
 * switch over the tab type uses.
 */
package com.ralvolia.news.core.ui.compose.main;

public abstract class NewsTabTypeSwitchMap {
    public static final int[] $SwitchMap$com$eet$news$core$ui$compose$main$NewsTab$TabType;

    static {
        int[] mapping = new int[NewsTabType.values().length];
        // Each entry is guarded on its own, so a constant missing at run time is skipped and its
        // slot stays 0, matching no case.
        try {
            mapping[NewsTabType.CATEGORY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[NewsTabType.DYNAMIC.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[NewsTabType.PREFERRED_SOURCES.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$eet$news$core$ui$compose$main$NewsTab$TabType = mapping;
    }
}
