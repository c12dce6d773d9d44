/*
 * Holds two static a_2 instances, made once when the class loads. One is built from
 * ScreenContent.topBar and the other from SelectLocationComposables.locationIcon; each gets its
 * own integer key and false.
 */
package com.ralvolia.news.core.ui.navigation;

public abstract class NavigationComposables {
    public static final androidx.compose.runtime.internal.a_2 topBarContent = new androidx.compose.runtime.internal.a_2(-1984240153, ScreenContent.topBar, false);
    public static final androidx.compose.runtime.internal.a_2 selectLocationContent = new androidx.compose.runtime.internal.a_2(-480304149, SelectLocationComposables.locationIcon, false);
}
