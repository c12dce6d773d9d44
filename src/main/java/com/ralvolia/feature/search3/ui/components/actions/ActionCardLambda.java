/*
 * Returns ComposeUtils.mutableListOf applied to the captured ActionCard for every variant, calling
 * it again on each invoke rather than caching a result.
 */
package com.ralvolia.feature.search3.ui.components.actions;

import app.util2.ComposeUtils;

import com.ralvolia.feature.search3.data.model.ActionCard;

import kotlin.jvm.functions.Function0;

public final class ActionCardLambda implements Function0 {
    public final int variant;
    public final ActionCard card;

    public ActionCardLambda(ActionCard card, int variant) {
        this.variant = variant;
        this.card = card;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return ComposeUtils.mutableListOf(card);
            case 1:
                return ComposeUtils.mutableListOf(card);
            default:
                return ComposeUtils.mutableListOf(card);
        }
    }
}
