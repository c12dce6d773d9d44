/*
 * Draws one of two small pieces of a search bar, both tinted with the captured colour: category 0
 * shows the localized search-the-news text, any other category shows the filled close icon. Each
 * skips when the low two bits of the changed flags equal 2 and the composer allows skipping.
 */
package com.ralvolia.news.core.ui.compose.search;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import app.resources.StringIds;
import com.ralvolia.core.ui.compose.JavaComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchTitleLambda implements Function2 {
    public final int $category;
    public final long $tintContentColor;

    public SearchTitleLambda(long tintContentColor, int category) {
        this.$category = category;
        this.$tintContentColor = tintContentColor;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        Composer composerImpl;
        switch(this.$category) {
            case 0:
                composer = (Composer) composerArg;
                // Skip when nothing changed and the composer allows skipping
                if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // The string is resolved through stringResource on each composition that is
                    // not skipped, so it follows the current resources.
                    String text = StringResources_androidKt.stringResource(StringIds.news_search_the_news, composer, 0);
                    JavaComposables.ColoredText(text, this.$tintContentColor, 16, composer, 0);
                }

                return Unit.INSTANCE;
            default:
                composer = (Composer) composerArg;
                // The skip check is the same as in category 0; only the content drawn differs.
                if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    JavaComposables.VectorIcon(CloseKt.getClose(Icons.Filled.INSTANCE), null, this.$tintContentColor, composer, 0);
                }

                return Unit.INSTANCE;
        }
    }
}
