/*
 * Runs when a search suggestion is chosen and forwards its payload to one shared callback,
 * choosing by $category: category 0 reads the Source2 from a NewsSourceSuggestion, any other
 * category reads the query String from a TrendingSearchSuggestion.
 */
package com.ralvolia.news.core.ui.compose.search;

import app.article.model.Source2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SearchSelectionCallback implements Function0 {
    public final int $category;
    public final Function1 $onSourceSelectedCallback;
    public final SearchSuggestion $option;

    public SearchSelectionCallback(Function1 onSourceSelectedCallback, SearchSuggestion option, int category) {
        this.$category = category;
        this.$onSourceSelectedCallback = onSourceSelectedCallback;
        this.$option = option;
    }

    @Override
    public final Object invoke() {
        switch(this.$category) {
            case 0: {
                // The cast throws ClassCastException if $option does not match the category given
                // to the constructor, so both must be set together.
                Source2 source = ((NewsSourceSuggestion) this.$option).source;
                this.$onSourceSelectedCallback.invoke(source);
                return Unit.INSTANCE;
            }
            default: {
                String query = ((TrendingSearchSuggestion) this.$option).query;
                this.$onSourceSelectedCallback.invoke(query);
                return Unit.INSTANCE;
            }
        }
    }
}
