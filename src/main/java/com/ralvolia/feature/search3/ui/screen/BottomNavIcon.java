/*
 * Draws one bottom navigation icon as a composable lambda that takes a composer and a changed
 * value, using the tab it was built with. Tabs 0 and 1 have their own branches, and any other tab
 * value is treated as the third tab. Each branch compares pagerState.j() with its own index to
 * choose between two icon sources. It then passes that icon to h1_2.b together with the label
 * resource run through g_2.n0.
 */
package com.ralvolia.feature.search3.ui.screen;

import androidx.compose.material3.h1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.ralvolia.core.ui.recyclerview.loop.helpers.ViewUtils2;

import icons.NavIcons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.search.resources.FeatureSearchIds;

import app.util2.ComposeUtils;

public final class BottomNavIcon implements Function2 {
    public final int tab;
    public final androidx.compose.foundation.pager.b_2 pagerState;

    public BottomNavIcon(androidx.compose.foundation.pager.b_2 pagerState, int tab) {
        this.tab = tab;
        this.pagerState = pagerState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.tab) {
            case 0:
                Composer composer = (Composer) composerArg;
                // When the low two bits of changedArg equal 2 and the composer's B() returns true,
                // the branch calls T() and draws nothing; for example, changedArg 6 gives 6 & 3 =
                // 2, while 7 gives 3 and draws.
                if ((((Number) changedArg).intValue() & 3) == 2 && ((ComposerImpl) composer).B()) {
                    ((ComposerImpl) composer).T();
                } else {
                    // When pagerState.j() equals 0, this picks ComposeUtils.getSearchIcon(); any
                    // other value picks ViewUtils2.getSearchIcon().
                    h1_2.b(this.pagerState.j() == 0 ? ComposeUtils.getSearchIcon() : ViewUtils2.getSearchIcon(), org.slf4j.helpers.g_2.n0(composer, FeatureSearchIds.feature_search3_bottom_nav_home), null, 0L, composer, 0, 12);
                }
                break;
            case 1:
                Composer newsComposer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && ((ComposerImpl) newsComposer).B()) {
                    ((ComposerImpl) newsComposer).T();
                } else {
                    h1_2.b(this.pagerState.j() == 1 ? NavIcons.getNewsIcon() : org.slf4j.helpers.g_2.N(), org.slf4j.helpers.g_2.n0(newsComposer, FeatureSearchIds.feature_search3_bottom_nav_news), null, 0L, newsComposer, 0, 12);
                }
                break;
            default:
                Composer moreComposer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && ((ComposerImpl) moreComposer).B()) {
                    ((ComposerImpl) moreComposer).T();
                } else {
                    h1_2.b(this.pagerState.j() == 2 ? NavIcons.getMoreIcon() : androidx.credentials.n_2.B(), org.slf4j.helpers.g_2.n0(moreComposer, FeatureSearchIds.feature_search3_bottom_nav_more), null, 0L, moreComposer, 0, 12);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
