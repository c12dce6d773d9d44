/*
 * Holds a shared INSTANCE and two Kotlin Lazy values whose initializers are NavigationCallbacks
 * built with 17 and 18, run on first access.
 */
package com.ralvolia.feature.search3.ui.modifier.placeholder;

import com.ralvolia.feature.notes.ui.NavigationCallbacks;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PlaceholderDefaults {
    public static final PlaceholderDefaults INSTANCE = new PlaceholderDefaults();
    public static final Lazy firstLazy = LazyKt.lazy(new NavigationCallbacks(17));
    public static final Lazy secondLazy = LazyKt.lazy(new NavigationCallbacks(18));
}
