package com.ralvolia.feature.search2_alt_b.ui.main.components;

import app.action.ActionCard2;
import app.action.ActionCardProvider;

import app.dallanix.ActionDispatcher;

import android.content.Context;

import androidx.compose.foundation.gestures.t0_2;
import androidx.compose.foundation.layout.H0_2;
import androidx.compose.foundation.lazy.s_2;
import androidx.compose.runtime.C0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.M_2;
import androidx.compose.runtime.h0_2;
import androidx.compose.runtime.k0_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.q_2;
import androidx.compose.ui.t_2;

import app.article.compose.ComposeActionLambda;

import com.ralvolia.core.ui.components.lists.EndlessLazyColumnKt;
import com.ralvolia.feature.review.dialog.components.ReviewButtonContent2;
import com.ralvolia.feature.review.dialog.components.ReviewPagerItemContent;
import com.ralvolia.feature.search.api.action.ActionCard$Icon;
import com.ralvolia.feature.search.api.action.ActionCard$Weather;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.news.ui.ScreenContentLambda;

import scrolling.FlingBehaviors;

import searchui.SearchTextButtonLambda;

import shapes.CardShape;
import shapes.CardShapes;

/**
 * Composable functions for the action-card row, flow and cards.
 */
public abstract class ActionCardsKt {
    public static final void ActionCard(ActionCardProvider actionCardProvider, Function1 onCardClick, Composer composer, int i) {
        int dirty;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(-498386367);
        // Each parameter has a flag slot: the first holds 2 or 4 and the second 16 or 32. A slot
        // is computed only when the caller left it zero.
        if ((i & 6) == 0) {
            dirty = (composerImpl.i(actionCardProvider) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 48) == 0) {
            dirty |= composerImpl.i(onCardClick) ? 32 : 16;
        }
        // 19 is 16 + 2 + 1, and 18 is 16 + 2. The test passes only when both slots hold their
        // lower value and bit 0 is clear.
        if ((dirty & 19) == 18 && composerImpl.B()) {
            composerImpl.T();
        } else {
            Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b);
            composerImpl.a0(1709965038);
            Object remembered = composerImpl.N();
            k0_2 empty = androidx.compose.runtime.k.a;
            // cardState is created once per slot with null passed in. It is not keyed on the
            // provider, so a new provider keeps the previous card until the effect replaces it.
            if (remembered == empty) {
                remembered = androidx.compose.runtime.c_2.o(null);
                composerImpl.l0(remembered);
            }
            h0_2 cardState = (h0_2) remembered;
            composerImpl.p(false);
            ActionCard2 actionCard2 = (ActionCard2) cardState.getValue();
            // A card that is neither Icon nor Weather leaves both views null, so the provider
            // defaults are used.
            ActionCard$Icon actionCard$Icon = actionCard2 instanceof ActionCard$Icon ? (ActionCard$Icon) actionCard2 : null;
            ActionCard2 actionCard22 = (ActionCard2) cardState.getValue();
            ActionCard$Weather actionCard$Weather = actionCard22 instanceof ActionCard$Weather ? (ActionCard$Weather) actionCard22 : null;
            composerImpl.a0(1709970758);
            boolean providerChanged = composerImpl.i(actionCardProvider);
            Object effectBlock = composerImpl.N();
            // The effect block is rebuilt when the provider changes. It holds that provider and
            // cardState.
            if (providerChanged || effectBlock == empty) {
                effectBlock = new ActionCardsRowViewKt$ActionCard$1$1(actionCardProvider, cardState, null);
                composerImpl.l0(effectBlock);
            }
            composerImpl.p(false);
            M_2.d(composerImpl, Unit.INSTANCE, (Function2) effectBlock);
            // Icon and title come from the loaded card, falling back to the provider's defaults
            Object icon;
            if (actionCard$Icon != null) {
                // An Icon card's icon is used as is, even if null. Only the Weather path falls
                // back to defaultIconUri.
                icon = actionCard$Icon.getIcon();
            } else {
                icon = actionCard$Weather != null ? actionCard$Weather.getIcon() : null;
                if (icon == null) {
                    icon = actionCardProvider.defaultIconUri(context);
                }
            }
            String title;
            // An Icon card with a null title falls through to the Weather name, then to
            // defaultTitle.
            if (actionCard$Icon == null || (title = actionCard$Icon.getTitle()) == null) {
                String name = null;
                if (actionCard$Weather != null) {
                    name = actionCard$Weather.getName();
                }
                if (name == null) {
                    title = actionCardProvider.defaultTitle(context);
                } else {
                    title = name;
                }
            }
            composerImpl.a0(1709980164);
            // 112 covers the second slot. It equals 32 only when onCardClick was flagged as
            // different.
            boolean callbackChanged = (dirty & 112) == 32;
            Object rememberedCallback = composerImpl.N();
            if (callbackChanged || rememberedCallback == empty) {
                rememberedCallback = new StateValueCallback(onCardClick, cardState, 0);
                composerImpl.l0(rememberedCallback);
            }
            composerImpl.p(false);
            ActionCardItem(icon, title, (Function0) rememberedCallback, composerImpl, 0);
        }
        C0_2 scope = composerImpl.t();
        if (scope != null) {
            // The restart lambda keeps the caller's original flags i, not the computed dirty
            // value.
            scope.d = new ScreenContentLambda(actionCardProvider, onCardClick, i, 4);
        }
    }

    public static final void ActionCardItem(Object icon, String title, Function0 onClick, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(937552616);
        // The icon and title slots are always computed. onClick's slot (128 or 256) is computed
        // only if the caller left 384 = 128 + 256 clear.
        int dirty = (composerImpl.i(icon) ? 4 : 2) | i | (composerImpl.g(title) ? 32 : 16);
        if ((i & 384) == 0) {
            dirty |= composerImpl.i(onClick) ? 256 : 128;
        }
        // 147 = 128 + 16 + 2 + 1 and 146 = 128 + 16 + 2, so all three slots must hold their lower
        // value.
        if ((dirty & 147) == 146 && composerImpl.B()) {
            composerImpl.T();
        } else {
            CardShape shape = CardShapes.cardShape;
            androidx.compose.runtime.internal.a_2 content = androidx.compose.runtime.internal.b_2.e(-1613044463,
                    new offers.ComposeLambda(6, icon, title), composerImpl);
            androidx.compose.material3.e_2.o(onClick, q_2.a, false, shape, null, null, null, null, content, composerImpl,
                    (dirty >> 6) & 14 | 0x6000030, 244);
        }
        C0_2 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new ComposeRecomposeWrapper(icon, title, onClick, i, 0);
        }
    }

    public static final void ActionCardsRow(List list, Function3 itemContent, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(779926623);
        // Both slots are always computed here, whatever the caller passed in i.
        int dirty = (composerImpl.i(list) ? 4 : 2) | i | (composerImpl.i(itemContent) ? 32 : 16);
        if ((dirty & 19) == 18 && composerImpl.B()) {
            composerImpl.T();
        } else {
            // The list state is sized from list.size(), which is 0 for an empty list.
            s_2 listState = EndlessLazyColumnKt.rememberEndlessListState(composerImpl, list.size());
            t0_2 flingBehavior = FlingBehaviors.rememberFlingBehavior(listState, composerImpl);
            t_2 modifier = H0_2.c(q_2.a, 1.0f);
            androidx.compose.foundation.layout.i_2 spacing = androidx.compose.foundation.layout.k.h(8);
            androidx.compose.foundation.layout.t0_2 contentPadding = androidx.compose.foundation.layout.b_2.b(16, 0.0f, 2);
            EndlessLazyColumnKt.EndlessLazyList(list,
                    androidx.compose.runtime.internal.b_2.e(499613407, new ReviewPagerItemContent(itemContent, 1), composerImpl),
                    modifier, listState, contentPadding, spacing, androidx.compose.ui.e_2.k, flingBehavior, false, null,
                    composerImpl, (dirty & 14) | 0xd861b0, 1568);
        }
        C0_2 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new searchui.ComposeLambda(list, (Object) itemContent, i, 7);
        }
    }

    public static final void ActionCardsFlow(List list, Function2 content, Function2 extraContent, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(1563025355);
        int dirty = (composerImpl.i(list) ? 4 : 2) | i | (composerImpl.i(content) ? 32 : 16)
                | (composerImpl.i(extraContent) ? 256 : 128);
        if ((dirty & 147) == 146 && composerImpl.B()) {
            composerImpl.T();
        } else {
            t_2 modifier = H0_2.c(q_2.a, 1.0f);
            // One spacing value, 8, is used for both the horizontal and vertical gaps.
            float spacingSize = 8;
            androidx.compose.foundation.layout.i_2 horizontalSpacing = androidx.compose.foundation.layout.k.h(spacingSize);
            androidx.compose.foundation.layout.i_2 verticalSpacing = androidx.compose.foundation.layout.k.h(spacingSize);
            composerImpl.a0(-802367847);
            // 896 is 128 + 256 + 512. The row content is rebuilt when content is flagged (32),
            // when the list differs, or when extraContent is flagged (256).
            boolean invalid = ((dirty & 112) == 32) | composerImpl.i(list) | ((dirty & 896) == 256);
            Object remembered = composerImpl.N();
            if (invalid || remembered == androidx.compose.runtime.k.a) {
                remembered = new ActionDispatcher(list, 8, content, extraContent);
                composerImpl.l0(remembered);
            }
            Function1 rowContent = (Function1) remembered;
            composerImpl.p(false);
            com.amplitude.android.utilities.f_2.c(modifier, horizontalSpacing, verticalSpacing, null, 0, 0, null, rowContent,
                    composerImpl, 438);
        }
        C0_2 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new ComposeActionLambda(i, 4, list, (Object) content, (Object) extraContent);
        }
    }

    public static final void TextCard(String text, Function0 onClick, Function0 onSecondaryClick, Composer composer, int i) {
        int dirty;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(678348639);
        // All three slots are conditional here, so flags preset by the caller are kept as given.
        if ((i & 6) == 0) {
            dirty = (composerImpl.g(text) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 48) == 0) {
            dirty |= composerImpl.i(onClick) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            dirty |= composerImpl.i(onSecondaryClick) ? 256 : 128;
        }
        if ((dirty & 147) == 146 && composerImpl.B()) {
            composerImpl.T();
        } else {
            CardShape shape = CardShapes.cardShape;
            androidx.compose.material3.e_2.n(
                    androidx.compose.foundation.t_2.e(androidx.compose.ui.draw.a_2.c(q_2.a, shape), onSecondaryClick, onClick),
                    shape, null, null, null,
                    androidx.compose.runtime.internal.b_2.e(443266667, new ReviewButtonContent2(text, 1), composerImpl),
                    composerImpl, 196608, 28);
        }
        C0_2 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new SearchTextButtonLambda(i, 5, text, onClick, onSecondaryClick);
        }
    }
}
