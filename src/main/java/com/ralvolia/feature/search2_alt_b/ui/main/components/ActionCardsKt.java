/*
 * Compose UI for action cards, built on the restart-group pattern. Each function opens a restart
 * group and folds per-argument change checks into a dirty bit mask. It skips its body when nothing
 * changed and the composer allows it, then hands the restart scope a lambda built from its
 * arguments. ActionCardsRow lays cards out in a looping, snapping horizontal list whose items come
 * from itemContent. ActionCard loads one provider's card in a LaunchedEffect into remembered state
 * and derives an icon and title, with fallbacks, for ActionCardItem, which draws a Material3 Card.
 * ActionCardsFlow and TextCard cover a flow layout and a card with primary and secondary clicks.
 */
package com.ralvolia.feature.search2_alt_b.ui.main.components;

import com.ralvolia.feature.search.api.action.ActionCard;
import app.action.ActionCardProvider;


import android.content.Context;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.gestures.snapping.LazyListSnapLayoutInfoProviderKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.CardKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.ralvolia.core.ui.compose.JavaComposables;


import com.ralvolia.core.ui.components.lists.EndlessLazyColumnKtKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.news.ui.ScreenContentLambda;


import androidx.compose.material3.CardDefaults;
import androidx.compose.ui.graphics.Shape;

public abstract class ActionCardsKt {
    public static final void ActionCard(ActionCardProvider actionCardProvider, Function1 onCardClick, Composer composer, int i) {
        int dirty;
        Composer composerImpl = composer;
        composerImpl = composerImpl.startRestartGroup(-498386367);
        // Each argument owns three bits of the dirty mask; the first argument uses 6, with 4
        // meaning changed and 2 meaning same. Bits the caller already set are kept; otherwise
        // changedInstance decides.
        if ((i & 6) == 0) {
            dirty = (composerImpl.changedInstance(actionCardProvider) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 48) == 0) {
            dirty |= composerImpl.changedInstance(onCardClick) ? 32 : 16;
        }
        // Mask 19 covers both arguments' same/changed bits plus bit 0, which forces a run.
        // Provider and callback unchanged give 2|16 = 18, so the body is skipped. A new provider
        // gives 4|16 = 20, and 20 & 19 = 16, so the body runs.
        if ((dirty & 19) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            composerImpl.startReplaceGroup(1709965038);
            Object remembered = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // cardState is created once, on first composition, and is not recreated when the
            // provider changes. Until a card is stored in it, both the Icon and the Weather
            // lookups below are null.
            if (remembered == empty) {
                remembered = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(remembered);
            }
            MutableState cardState = (MutableState) remembered;
            composerImpl.endReplaceGroup();
            ActionCard actionCard2 = (ActionCard) cardState.getValue();
            ActionCard.Icon actionCard$Icon = actionCard2 instanceof ActionCard.Icon ? (ActionCard.Icon) actionCard2 : null;
            ActionCard actionCard22 = (ActionCard) cardState.getValue();
            ActionCard.Weather actionCard$Weather = actionCard22 instanceof ActionCard.Weather ? (ActionCard.Weather) actionCard22 : null;
            composerImpl.startReplaceGroup(1709970758);
            boolean providerChanged = composerImpl.changedInstance(actionCardProvider);
            Object effectBlock = composerImpl.rememberedValue();
            // The loader block is rebuilt when the provider instance changes. Whenever that key
            // changes, LaunchedEffect cancels the running coroutine and starts this block. dirty &
            // 14 forwards the provider's change bits.
            if (providerChanged || effectBlock == empty) {
                effectBlock = ActionCardsRowViewKt.actionCardLoader(actionCardProvider, cardState);
                composerImpl.updateRememberedValue(effectBlock);
            }
            composerImpl.endReplaceGroup();
            EffectsKt.LaunchedEffect(actionCardProvider, (Function2) effectBlock, composerImpl, dirty & 14);
            // Icon and title come from the loaded card, falling back to the provider's defaults
            Object icon;
            // An Icon card's icon is used as is, even when null; only the Weather and no-card
            // cases fall back to defaultIconUri. For example, a Weather card with a null icon
            // shows the provider's default icon.
            if (actionCard$Icon != null) {
                icon = actionCard$Icon.getIcon();
            } else {
                icon = actionCard$Weather != null ? actionCard$Weather.getIcon() : null;
                if (icon == null) {
                    icon = actionCardProvider.defaultIconUri(context);
                }
            }
            String title;
            // Unlike the icon, the title falls back on null for both kinds: an Icon card with a
            // null title, or a Weather card with a null name, gets defaultTitle(context).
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
            composerImpl.startReplaceGroup(1709980164);
            // Only the changed value 32 in onCardClick's bits (mask 112) rebuilds the callback;
            // the same value 16 keeps the remembered one, except on first composition.
            boolean callbackChanged = (dirty & 112) == 32;
            Object rememberedCallback = composerImpl.rememberedValue();
            if (callbackChanged || rememberedCallback == empty) {
                // The card is read at click time, not when the callback is built.
                rememberedCallback = (Function0) () -> {
                    // A click before any card is stored passes null to onCardClick.
                    onCardClick.invoke(cardState.getValue());
                    return Unit.INSTANCE;
                };
                composerImpl.updateRememberedValue(rememberedCallback);
            }
            composerImpl.endReplaceGroup();
            ActionCardItem(icon, title, (Function0) rememberedCallback, composerImpl, 0);
        }
        // endRestartGroup returns null when nothing in the group can trigger a restart. Otherwise
        // the scope gets a ScreenContentLambda holding the provider, the callback and the original
        // flags i.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) new ScreenContentLambda(actionCardProvider, onCardClick, i, 4));
        }
    }

    public static final void ActionCardItem(Object icon, String title, Function0 onClick, Composer composer, int i) {
        Composer composerImpl = composer;
        composerImpl = composerImpl.startRestartGroup(937552616);
        // Icon and title are always compared, even when the caller set their bits. Mask 147
        // against 146 is the three-argument skip test, where 2|16|128 means all unchanged.
        int dirty = (composerImpl.changedInstance(icon) ? 4 : 2) | i | (composerImpl.changed(title) ? 32 : 16);
        if ((i & 384) == 0) {
            dirty |= composerImpl.changedInstance(onClick) ? 256 : 128;
        }
        if ((dirty & 147) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Shape shape = CardDefaults.INSTANCE.getShape(composerImpl, 6);
            // rememberComposableLambda keeps one lambda object at this position and updates its
            // block, so the Card content keeps its identity across recompositions.
            ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(-1613044463, true, ActionCardsRowViewKt.actionCardContent(icon, title), composerImpl, 54);
            // (dirty >> 6) & 14 moves onClick's bits into Card's first-argument slot: 256
            // (changed) becomes 4, and 128 (same) becomes 2.
            CardKt.Card(onClick, Modifier.Companion, false, shape, null, null, null, null, (Function3) content, composerImpl,
                    (dirty >> 6) & 14 | 0x6000030, 244);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) (c, f) -> {
                // i | 1 sets bit 0, the force bit that the skip test excludes, so a restart always
                // reruns the body.
                ActionCardItem(icon, title, onClick, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }

    public static final void ActionCardsRow(List list, Function3 itemContent, Composer composer, int i) {
        Composer composerImpl = composer;
        composerImpl = composerImpl.startRestartGroup(779926623);
        int dirty = (composerImpl.changedInstance(list) ? 4 : 2) | i | (composerImpl.changedInstance(itemContent) ? 32 : 16);
        if ((dirty & 19) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The looping list state is sized from list.size() and drives the snap fling behavior,
            // so flings settle on an item boundary.
            LazyListState listState = EndlessLazyColumnKtKt.rememberLoopingListState(list.size(), composerImpl, 0);
            FlingBehavior flingBehavior = LazyListSnapLayoutInfoProviderKt.rememberSnapFlingBehavior(listState, null, composerImpl, 0, 2);
            // The row fills the full width, with 8 dp between cards and 16 dp of horizontal
            // content padding.
            Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            Arrangement.HorizontalOrVertical spacing = JavaComposables.spacedByDp(8);
            PaddingValues contentPadding = JavaComposables.horizontalPadding(16);
            // userScrollEnabled is true and overscrollEffect takes its default (mask bit 9).
            EndlessLazyColumnKtKt.LoopingLazyRow(list,
                    (kotlin.jvm.functions.Function4) ComposableLambdaKt.rememberComposableLambda(499613407, true, ActionCardsRowViewKt.actionCardsRowItem(itemContent), composerImpl, 54),
                    modifier, listState, contentPadding, spacing, Alignment.Companion.getCenterVertically(), flingBehavior, true, null,
                    composerImpl, dirty & 14, 512);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) (c, f) -> {
                ActionCardsRow(list, itemContent, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }

    public static final void ActionCardsFlow(List list, Function2 content, Function2 extraContent, Composer composer, int i) {
        Composer composerImpl = composer;
        composerImpl = composerImpl.startRestartGroup(1563025355);
        int dirty = (composerImpl.changedInstance(list) ? 4 : 2) | i | (composerImpl.changedInstance(content) ? 32 : 16)
                | (composerImpl.changedInstance(extraContent) ? 256 : 128);
        if ((dirty & 147) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            // One 8 dp value spaces cards on both axes. The flow receives changed flags 0, so it
            // compares its own arguments.
            float spacingSize = 8;
            Arrangement.HorizontalOrVertical horizontalSpacing = JavaComposables.spacedByDp(spacingSize);
            Arrangement.HorizontalOrVertical verticalSpacing = JavaComposables.spacedByDp(spacingSize);
            JavaComposables.actionCardsFlow(modifier, horizontalSpacing, verticalSpacing, list, content, extraContent,
                    composerImpl, 0);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) (c, f) -> {
                ActionCardsFlow(list, content, extraContent, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }

    public static final void TextCard(String text, Function0 onClick, Function0 onSecondaryClick, Composer composer, int i) {
        int dirty;
        Composer composerImpl = composer;
        composerImpl = composerImpl.startRestartGroup(678348639);
        // text is compared with changed, which uses equality rather than identity, so an equal new
        // string counts as unchanged.
        if ((i & 6) == 0) {
            dirty = (composerImpl.changed(text) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 48) == 0) {
            dirty |= composerImpl.changedInstance(onClick) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            dirty |= composerImpl.changedInstance(onSecondaryClick) ? 256 : 128;
        }
        if ((dirty & 147) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Shape shape = CardDefaults.INSTANCE.getShape(composerImpl, 6);
            // Card gets no onClick; clicks come only from longClickable, which receives
            // onSecondaryClick before onClick. Clipping to the card shape first keeps the click
            // feedback inside that shape.
            CardKt.Card(
                    JavaComposables.longClickable(ClipKt.clip(Modifier.Companion, shape), onSecondaryClick, onClick),
                    shape, null, null, null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(443266667, true, ActionCardsRowViewKt.textCardContent(text), composerImpl, 54),
                    composerImpl, 196608, 28);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) (c, f) -> {
                TextCard(text, onClick, onSecondaryClick, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
