package com.ralvolia.news.core.ui.compose.search;

import androidx.compose.material3.h1_2;
import androidx.compose.material3.v3_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.p_2;

import app.resources.StringIds;
import app.util2.ComposeUtils;
import com.ralvolia.core.ui.recyclerview.loop.helpers.ViewUtils2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Category 0 draws the search prompt text, and any other value draws the close icon; both are
 * tinted with $tintContentColor.
 */
public final class SearchTitleLambda implements Function2 {
    public final int $category;
    public final long $tintContentColor;

    public SearchTitleLambda(long tintContentColor, int category) {
        this.$category = category;
        this.$tintContentColor = tintContentColor;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        l_2 composer;
        p_2 composerImpl;
        switch(this.$category) {
            case 0:
                composer = (l_2) composerArg;
                // Skip when nothing changed and the composer allows skipping
                if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (p_2) composer).B()) {
                    composerImpl.T();
                } else {
                    String text = org.slf4j.helpers.g_2.n0(composer, StringIds.news_search_the_news);
                    // The text size is fixed at 16 sp, whatever the captured colour.
                    long fontSize = ViewUtils2.toSp(16);
                    v3_2.b(text, null, this.$tintContentColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                            3072, 0, 131058);
                }

                return Unit.INSTANCE;
            default:
                composer = (l_2) composerArg;
                // This uses the same skip rule as case 0: no change flagged, and the composer
                // allows skipping.
                if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (p_2) composer).B()) {
                    composerImpl.T();
                } else {
                    h1_2.b(ComposeUtils.getCloseIcon(), null, null, this.$tintContentColor, composer, 48, 4);
                }

                return Unit.INSTANCE;
        }
    }
}
