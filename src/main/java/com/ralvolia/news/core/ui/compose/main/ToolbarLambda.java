/*
 * Captures the arguments of a NewsMainContent call and replays it when invoked with a composer.
 * The $category field selects a branch, but both branches make the same call, so its value does
 * not change what is drawn; the changed argument given to the constructor is not stored.
 */
package com.ralvolia.news.core.ui.compose.main;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToolbarLambda implements Function2 {
    public final int $category;
    public final Modifier $modifier;
    public final boolean $searchEnabled;
    public final Function0 $onSearchChange;
    public final Function0 $onTabChanged;
    public final Function0 $onContentTopVisibilityChanged;
    public final NewsMainViewModel $state;

    public ToolbarLambda(Modifier modifier, boolean searchEnabled, Function0 onSearchChange, Function0 onTabChanged, Function0 onContentTopVisibilityChanged, NewsMainViewModel state, int changed, int category) {
        this.$category = category;
        this.$modifier = modifier;
        this.$searchEnabled = searchEnabled;
        this.$onSearchChange = onSearchChange;
        this.$onTabChanged = onTabChanged;
        this.$onContentTopVisibilityChanged = onContentTopVisibilityChanged;
        this.$state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        int updatedFlags;
        switch(this.$category) {
            case 0:
                composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Flags come from updateChangedFlags applied to the constant 1 and the trailing
                // argument is 0, so every replay passes the same values whatever changed value
                // arrives.
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                NewsMainContentKt.NewsMainContent(this.$modifier, this.$searchEnabled, this.$onSearchChange, this.$onTabChanged, this.$onContentTopVisibilityChanged, this.$state, composer, updatedFlags, 0);
                return Unit.INSTANCE;
            // Same call as category 0; any value other than 0 lands here.
            default:
                composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                NewsMainContentKt.NewsMainContent(this.$modifier, this.$searchEnabled, this.$onSearchChange, this.$onTabChanged, this.$onContentTopVisibilityChanged, this.$state, composer, updatedFlags, 0);
                return Unit.INSTANCE;
        }
    }
}
