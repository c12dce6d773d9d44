package com.ralvolia.news.core.ui.compose.follow;

import androidx.compose.material3.SwipeToDismissBoxValue;

public abstract class SwipeDismissValueMap {

    /**
     * Only StartToEnd maps to 1. Every other value stays 0, so a switch over this array takes its
     * default branch.
     */
    public static final int[] $SwitchMap$androidx$compose$material3$SwipeToDismissBoxValue;

    static {
        // Maps enum ordinals to branch indices; constants missing at runtime are skipped
        int[] branches = new int[SwipeToDismissBoxValue.values().length];
        try {
            branches[SwipeToDismissBoxValue.StartToEnd.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$compose$material3$SwipeToDismissBoxValue = branches;
    }
}
