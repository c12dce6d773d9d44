/*
 * Composes either an action card item or an article item from stored arguments, and the
 * constructor used fixes which. The card constructor takes an explicit variant, while the article
 * constructor always sets variant 3. The two forms share fields, so model, extra and handler
 * change type with the variant, and invoke casts them back. Card variants call
 * MiscHelpersKt.ActionCardItem and the article variant calls ArticleComposables.ArticleItem, each
 * with the composer from the first invoke argument.
 */
package com.ralvolia.feature.search3.ui.components.actions;

import androidx.compose.ui.graphics.a0_2;
import androidx.compose.ui.Modifier;

import com.ralvolia.core.ui.recyclerview.loop.helpers.MiscHelpersKt;
import com.ralvolia.feature.search3.data.model.ActionCard;
import com.ralvolia.feature.search3.ui.components.articles.Article;
import com.ralvolia.feature.search3.ui.components.articles.ArticleComposables;
import com.ralvolia.feature.search3.ui.screen.SearchScreenState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionCardContentLambda implements Function2 {
    // 0..2 compose an action card item, 3 composes an article item
    public final int variant;
    /**
     * ActionCard for variants 0 to 2, Article for variant 3.
     */
    public final Object model;
    public final Modifier modifier;
    public final boolean flag;
    /**
     * The card form's int argument in variants 0 to 2; in the article form it holds the changed
     * flags instead.
     */
    public final int intArg;
    /**
     * ActionCardStates in the card form, the a0_2 shape in the article form.
     */
    public final Object extra;
    /**
     * SearchScreenState in the card form, the onClick Function0 in the article form.
     */
    public final Object handler;
    public final int defaults;

    /**
     * changed is not stored, so card variants build their flags from 1 alone. The variant given
     * here must stay within 0 to 2, because any larger value reaches the article branch, whose
     * cast of model to Article throws ClassCastException.
     */
    public ActionCardContentLambda(ActionCard card, Modifier modifier, boolean flag, int intArg, ActionCardStates state,
            SearchScreenState viewModel, int changed, int defaults, int variant) {
        this.variant = variant;
        this.model = card;
        this.modifier = modifier;
        this.flag = flag;
        this.intArg = intArg;
        this.extra = state;
        this.handler = viewModel;
        this.defaults = defaults;
    }

    public ActionCardContentLambda(Article article, Modifier modifier, a0_2 shape, boolean flag, Function0 onClick,
            int changed, int defaults) {
        variant = 3;
        this.model = article;
        this.modifier = modifier;
        this.extra = shape;
        this.flag = flag;
        this.handler = onClick;
        this.intArg = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (variant) {
            case 0:
                {
                    ActionCard card = (ActionCard) this.model;
                    ActionCardStates state = (ActionCardStates) this.extra;
                    SearchScreenState viewModel = (SearchScreenState) this.handler;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    // Flags start from the constant 1, so every invoke of a card variant hands
                    // ActionCardItem the same flags whatever the caller passed; cases 1 and 2
                    // repeat this exact call.
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                    MiscHelpersKt.ActionCardItem(card, modifier, flag, intArg, state, viewModel, composer, flags,
                            defaults);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ActionCard card = (ActionCard) this.model;
                    ActionCardStates state = (ActionCardStates) this.extra;
                    SearchScreenState viewModel = (SearchScreenState) this.handler;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                    MiscHelpersKt.ActionCardItem(card, modifier, flag, intArg, state, viewModel, composer, flags,
                            defaults);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    ActionCard card = (ActionCard) this.model;
                    ActionCardStates state = (ActionCardStates) this.extra;
                    SearchScreenState viewModel = (SearchScreenState) this.handler;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                    MiscHelpersKt.ActionCardItem(card, modifier, flag, intArg, state, viewModel, composer, flags,
                            defaults);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Article article = (Article) this.model;
                    a0_2 shape = (a0_2) this.extra;
                    Function0 onClick = (Function0) this.handler;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    // Unlike the card branches, the stored flags are kept here and only the lowest
                    // bit is added, so 2 becomes 3.
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(intArg | 1);
                    ArticleComposables.ArticleItem(article, modifier, shape, flag, onClick, composer, flags, defaults);
                    return Unit.INSTANCE;
                }
        }
    }
}
