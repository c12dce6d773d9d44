/*
 * Builds the search activity's Compose content as four nested layers chosen by variant. Each layer
 * creates the next inner one as a new instance of this class. Any variant above 2 calls
 * ScreenContainer around variant 2. Variant 2 passes the activity's ad holder factory through
 * AdComposeHolders.LocalAdHolderFactory around variant 1, variant 1 applies SearchTheme around
 * variant 0, and variant 0 calls SearchScreen. Every layer reads the same activity, which supplies
 * the intent, the ad holder factory and the argument given to ScreenContainer via f_2.E.
 */
package com.ralvolia.feature.search3.ui.activity;

import android.content.Intent;

import androidx.compose.runtime.B;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.p_2;

import com.ralvolia.core.ads.compose.AdComposeHolders;
import com.ralvolia.feature.search3.ui.screen.SearchScreenContentKt;
import com.ralvolia.feature.search3.ui.theme.SearchThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import screen.ScreenContainerKt;

public final class SearchActivityContentLambda implements Function2 {
    // Selects which layer of the activity content is composed
    public final int variant;
    /**
     * Passed on to each nested layer, so the innermost SearchScreen reads the intent of the same
     * activity that built the outer layers.
     */
    public final SearchActivity activity;

    public SearchActivityContentLambda(SearchActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int variant = this.variant;
        boolean defaultFocus = false;
        SearchActivity activity = this.activity;
        switch (variant) {
            case 0:
                {
                    l_2 composer = (l_2) o;
                    // Assigned inside the condition, so the cast to p_2 and the B() call happen
                    // only after the low-bit test passes; for example 6 & 3 = 2 reaches B(), while
                    // 7 & 3 = 3 goes straight to composing.
                    p_2 composerImpl;
                    // Skip when nothing changed and the composer allows skipping
                    if ((((Number) o1).intValue() & 3) == 2 && (composerImpl = (p_2) composer).B()) {
                        composerImpl.T();
                    } else {
                        // getIntent() is checked for null and falls back to defaultFocus (false);
                        // a missing request_focus extra also yields false.
                        Intent intent = activity.getIntent();
                        SearchScreenContentKt.SearchScreen(
                                intent != null ? intent.getBooleanExtra("request_focus", false) : defaultFocus,
                                null, null, null, composer, 0);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    l_2 composer = (l_2) o;
                    p_2 composerImpl;
                    if ((((Number) o1).intValue() & 3) == 2 && (composerImpl = (p_2) composer).B()) {
                        composerImpl.T();
                    } else {
                        // The variant 0 layer, wrapped with key 714039065, becomes SearchTheme's
                        // content, so SearchScreen is only reached through the theme.
                        SearchThemeKt.SearchTheme(false, false,
                                androidx.compose.runtime.internal.b_2.e(714039065,
                                        new SearchActivityContentLambda(activity, 0), composer),
                                composer, 384);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    l_2 composer = (l_2) o;
                    p_2 composerImpl;
                    if ((((Number) o1).intValue() & 3) == 2 && (composerImpl = (p_2) composer).B()) {
                        composerImpl.T();
                    } else {
                        // The factory value is read from the activity each time this branch
                        // composes, then handed to adLocal.a, whose result goes to c_2.a together
                        // with the variant 1 layer.
                        B adLocal = AdComposeHolders.LocalAdHolderFactory;
                        int initialState = SearchActivity.INITIAL_STATE;
                        androidx.compose.runtime.c_2.a(adLocal.a(activity.adHolderFactory.getValue()),
                                androidx.compose.runtime.internal.b_2.e(817298118,
                                        new SearchActivityContentLambda(activity, 1), composer),
                                composer, 56);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    l_2 composer = (l_2) o;
                    p_2 composerImpl;
                    if ((((Number) o1).intValue() & 3) == 2 && (composerImpl = (p_2) composer).B()) {
                        composerImpl.T();
                    } else {
                        // Any variant outside 0 to 2 lands here and composes the whole stack down
                        // to SearchScreen, so this is the outermost layer.
                        ScreenContainerKt.ScreenContainer(com.amplitude.android.utilities.f_2.E(activity), null, null,
                                androidx.compose.runtime.internal.b_2.e(1128687494,
                                        new SearchActivityContentLambda(activity, 2), composer),
                                composer, 3072, 6);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
