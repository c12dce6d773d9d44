package com.ralvolia.news.core.ui.compose.search;

import androidx.compose.runtime.internal.a_2;

/**
 * Holds one shared instance, created once when the class loads.
 */
public abstract class SearchComposables {
    public static final a_2 lambda = new a_2(1165299555, SearchBackButtonLambda.INSTANCE, false);
}
