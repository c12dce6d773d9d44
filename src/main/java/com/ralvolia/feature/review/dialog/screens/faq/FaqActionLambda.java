/*
 * Packs the arguments of one of several composable calls into one Function2 object, so the call
 * can be replayed later as invoke(composer, changed). Each constructor fixes variant and stores
 * its arguments in the five shared Object fields. invoke switches on variant, casts the fields
 * back to the types that constructor took, and calls the matching screen or item function. Which
 * field holds which argument differs by variant, so a constructor and its case must be changed
 * together. The generic constructor takes variant as an argument and is the only way to reach
 * cases 3 and 5.
 */
package com.ralvolia.feature.review.dialog.screens.faq;

import android.net.Uri;

import androidx.compose.foundation.layout.r0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;
import androidx.compose.ui.t_2;
import androidx.glance.w_2;
import androidx.glance.y_2;

import app.util2.ComposeUtils;
import articles.ArticleColorScheme;
import widget.IpCache;

import com.ralvolia.feature.review.dialog.ReviewViewModel;
import com.ralvolia.feature.review.dialog.screens.feedback.FeedbackScreenKt;
import com.ralvolia.feature.search3.data.model.ActionCard;
import com.ralvolia.feature.search3.ui.components.actions.ActionCardViewModel;
import com.ralvolia.feature.search3.ui.components.articles.ArticleComposables;
import com.ralvolia.feature.search3.ui.screen.SearchScreenState;
import com.ralvolia.news.core.ui.compose.location.LocationComposablesKt;
import com.ralvolia.news.core.ui.compose.location.ManageLocationsViewModel;
import com.ralvolia.news.core.ui.compose.search.SearchResultsScreenKt;
import com.ralvolia.news.core.ui.compose.search.SearchResultsViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FaqActionLambda implements Function2 {
    /**
     * Selects the case in invoke. Any value other than 0 to 6 falls to the default, which expects
     * the fields laid out by the glance constructor (variant 7).
     */
    public final int variant;
    public final Object subject;
    public final Object content;
    /**
     * Usually the caller's changed bits, but for variant 2 it holds the item index. Variants 1 and
     * 4 forward it unchanged as a separate trailing argument.
     */
    public final int flags;
    public final Object detail;
    public final Object callback;

    /**
     * The last int is not stored and index goes into flags. Case 2 therefore builds its changed
     * value from a fixed 7, not from caller bits.
     */
    public FaqActionLambda(t_2 modifier, ActionCard card, int index, ActionCardViewModel viewModel, SearchScreenState state, int unused) {
        this.variant = 2;
        this.subject = modifier;
        this.content = card;
        this.flags = index;
        this.detail = viewModel;
        this.callback = state;
    }

    /**
     * Generic form for any variant, so the caller must place arguments where the chosen case reads
     * them. For variant 3, callback must be a Uri and content and detail Strings; for variant 5,
     * content must be a Function1 and detail a ManageLocationsViewModel. Otherwise the casts in
     * invoke throw ClassCastException.
     */
    public FaqActionLambda(t_2 modifier, Object callback, Object content, Object detail, int flags, int variant) {
        this.variant = variant;
        this.subject = modifier;
        this.callback = callback;
        this.content = content;
        this.detail = detail;
        this.flags = flags;
    }

    public FaqActionLambda(t_2 modifier, String title, String body, Function0 onClick, int flags) {
        this.variant = 0;
        this.subject = modifier;
        this.content = title;
        this.detail = body;
        this.callback = onClick;
        this.flags = flags;
    }

    public FaqActionLambda(w_2 glanceModifier, y_2 context, String label, Function0 onClick, int flags) {
        this.variant = 7;
        this.subject = glanceModifier;
        this.detail = context;
        this.content = label;
        this.callback = onClick;
        this.flags = flags;
    }

    /**
     * The fifth int is dropped, and flags is forwarded unchanged as the last argument of
     * FeedbackScreen.
     */
    public FaqActionLambda(ReviewViewModel viewModel, t_2 modifier, r0 padding, Function0 onBack, int unused, int flags) {
        this.variant = 1;
        this.content = viewModel;
        this.subject = modifier;
        this.detail = padding;
        this.callback = onBack;
        this.flags = flags;
    }

    public FaqActionLambda(String query, t_2 modifier, Function0 onBack, SearchResultsViewModel viewModel, int flags) {
        this.variant = 6;
        this.content = query;
        this.subject = modifier;
        this.callback = onBack;
        this.detail = viewModel;
        this.flags = flags;
    }

    /**
     * Unlike the other constructors, subject holds the item list rather than a modifier.
     */
    public FaqActionLambda(List items, ArticleColorScheme colors, Function2 onClick, Function2 onLongClick, int unused, int flags) {
        this.variant = 4;
        this.subject = items;
        this.content = colors;
        this.detail = onClick;
        this.callback = onLongClick;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                t_2 modifier = (t_2) this.subject;
                String title = (String) this.content;
                String body = (String) this.detail;
                Function0 onClick = (Function0) this.callback;
                // The next line only checks that changed is a non-null Integer and throws
                // otherwise. Its value is ignored, and each case builds its own changed argument
                // from flags or a constant.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // flags | 1 sets the low bit before the value goes through c_2.C. For example,
                // flags 4 becomes 5 and flags 5 stays 5.
                FaqScreens.FaqLineItem(modifier, title, body, onClick, composer, c_2.C(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                ReviewViewModel viewModel = (ReviewViewModel) this.content;
                t_2 modifier = (t_2) this.subject;
                r0 padding = (r0) this.detail;
                Function0 onBack = (Function0) this.callback;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The constant 1 goes through c_2.C, and flags is passed on its own as the seventh
                // argument.
                FeedbackScreenKt.FeedbackScreen(viewModel, modifier, padding, onBack, composer, c_2.C(1), this.flags);
                return Unit.INSTANCE;
            }
            case 2: {
                t_2 modifier = (t_2) this.subject;
                ActionCard card = (ActionCard) this.content;
                ActionCardViewModel viewModel = (ActionCardViewModel) this.detail;
                SearchScreenState state = (SearchScreenState) this.callback;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // flags is the card index in this variant, so the changed value comes from the
                // fixed 7 instead.
                int changed = c_2.C(7);
                ComposeUtils.ActionCardItem(modifier, card, this.flags, viewModel, state, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                t_2 modifier = (t_2) this.subject;
                // The Uri is read from callback and the two strings from content and detail, so a
                // variant-3 object must be built with exactly that layout.
                Uri uri = (Uri) this.callback;
                String title = (String) this.content;
                String subtitle = (String) this.detail;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ComposeUtils.ActionCardThumbnail(modifier, uri, title, subtitle, composer, c_2.C(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                List items = (List) this.subject;
                ArticleColorScheme colors = (ArticleColorScheme) this.content;
                Function2 onClick = (Function2) this.detail;
                Function2 onLongClick = (Function2) this.callback;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Same split as case 1: a fixed c_2.C(1) plus flags as a separate last argument.
                ArticleComposables.ArticleList(items, colors, onClick, onLongClick, composer, c_2.C(1), this.flags);
                return Unit.INSTANCE;
            }
            case 5: {
                t_2 modifier = (t_2) this.subject;
                Function0 onBack = (Function0) this.callback;
                // Here content, not callback, holds the selection handler.
                Function1 onSelect = (Function1) this.content;
                ManageLocationsViewModel viewModel = (ManageLocationsViewModel) this.detail;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                LocationComposablesKt.LocationSearchScreen(modifier, onBack, onSelect, viewModel, composer, c_2.C(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                String query = (String) this.content;
                t_2 modifier = (t_2) this.subject;
                Function0 onBack = (Function0) this.callback;
                SearchResultsViewModel viewModel = (SearchResultsViewModel) this.detail;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                SearchResultsScreenKt.SearchResults(query, modifier, onBack, viewModel, composer, c_2.C(this.flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                // Reached for variant 7 and for any unhandled value. It casts to the glance
                // modifier and context types, so another unmatched variant would fail these casts.
                w_2 glanceModifier = (w_2) this.subject;
                y_2 context = (y_2) this.detail;
                String label = (String) this.content;
                Function0 onClick = (Function0) this.callback;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                IpCache.ActionOverlay(glanceModifier, context, label, onClick, composer, c_2.C(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
