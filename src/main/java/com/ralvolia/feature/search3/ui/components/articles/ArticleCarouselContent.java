/*
 * Wraps one ArticleComposables.ArticleCarousel call as a function of a Composer and an Integer, so
 * the call can be run again later with the carousel, title, view model and screen state fixed at
 * construction. Invoking it casts both arguments, builds fresh changed flags and forwards the
 * stored values. The variant chooses a switch branch, but all three branches make the same call
 * with the same arguments.
 */
package com.ralvolia.feature.search3.ui.components.articles;

import androidx.compose.runtime.Composer;

import com.ralvolia.feature.search3.data.model.ArticleCarousel;
import com.ralvolia.feature.search3.ui.screen.SearchScreenState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ArticleCarouselContent implements Function2 {
    public final int variant;
    public final ArticleViewModel viewModel;
    public final SearchScreenState screenState;
    public final ArticleCarousel carousel;
    public final String title;

    public ArticleCarouselContent(ArticleCarousel carousel, String title, ArticleViewModel viewModel, SearchScreenState screenState, int changed, int variant) {
        this.variant = variant;
        this.carousel = carousel;
        this.title = title;
        this.viewModel = viewModel;
        this.screenState = screenState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // The Integer cast on the second argument throws ClassCastException for any other
                // type and NullPointerException for null. Its value is otherwise ignored.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // updateChangedFlags gets only the lowest bit, which Compose reads as a forced
                // run, so no flags from the caller reach ArticleCarousel. The trailing 0 is passed
                // through as its last argument.
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                ArticleComposables.ArticleCarousel(this.carousel, this.title, this.viewModel, this.screenState, composer, changedFlags, 0);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                ArticleComposables.ArticleCarousel(this.carousel, this.title, this.viewModel, this.screenState, composer2, changedFlags2, 0);
                return Unit.INSTANCE;
            // Any variant other than 0 or 1, negatives included, lands here and behaves exactly
            // like the first two cases.
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                ArticleComposables.ArticleCarousel(this.carousel, this.title, this.viewModel, this.screenState, composer3, changedFlags3, 0);
                return Unit.INSTANCE;
        }
    }
}
