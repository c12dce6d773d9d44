/*
 * Wraps one ArticleComposables.ArticlePager call as a function of a Composer and an Integer,
 * keeping the pager, title, view model and screen state given at construction. Each invocation
 * casts the arguments, builds new changed flags and forwards the stored values. The variant only
 * picks a switch branch, and every branch runs the identical call.
 */
package com.ralvolia.feature.search3.ui.components.articles;

import androidx.compose.runtime.Composer;

import com.ralvolia.feature.search3.data.model.ArticlePager;
import com.ralvolia.feature.search3.ui.screen.SearchScreenState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ArticlePagerContent implements Function2 {
    public final int variant;
    public final ArticleViewModel viewModel;
    public final SearchScreenState screenState;
    public final ArticlePager pager;
    public final String title;

    public ArticlePagerContent(ArticlePager pager, String title, ArticleViewModel viewModel, SearchScreenState screenState, int changed, int variant) {
        this.variant = variant;
        this.pager = pager;
        this.title = title;
        this.viewModel = viewModel;
        this.screenState = screenState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // A second argument that is null or not an Integer fails the cast before anything
                // is drawn. A valid value is discarded.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Flags are built from the constant 1 alone, the lowest bit that forces the call
                // to run, so anything the caller passed is dropped. The trailing 0 becomes
                // ArticlePager's final argument.
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                ArticleComposables.ArticlePager(this.pager, this.title, this.viewModel, this.screenState, composer, changedFlags, 0);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                ArticleComposables.ArticlePager(this.pager, this.title, this.viewModel, this.screenState, composer2, changedFlags2, 0);
                return Unit.INSTANCE;
            // Every variant besides 0 and 1 ends up here with the same result.
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                ArticleComposables.ArticlePager(this.pager, this.title, this.viewModel, this.screenState, composer3, changedFlags3, 0);
                return Unit.INSTANCE;
        }
    }
}
