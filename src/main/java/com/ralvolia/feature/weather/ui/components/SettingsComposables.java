/*
 * Composable content used by settings screens, with kind choosing among seven renderings that all
 * receive the same $onClick. Kinds 1 and 3 lay out a top bar whose nested content is a new
 * SettingsComposables of kind 0 or 2 built with the same callback. Kinds 0 and 2 remember a
 * TrackedClickAction around $onClick and pass it, together with a navigation icon, to e_2.k. Kind
 * 4 hands the callback to PreferredSourcesPage.Content, and kind 5 and the default pass it
 * directly to e_2.q with different button content.
 */
package com.ralvolia.feature.weather.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.news.compose.TrackedClickAction;

import com.ralvolia.news.core.ui.compose.main.PreferredSourcesPage;
import com.ralvolia.news.core.ui.compose.settings.SettingsComposableSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Top bar, icon button and text button contents that all act on one click callback.
 */
public final class SettingsComposables implements Function2 {
    /**
     * 0 through 5 select the listed cases; every other value, negatives included, uses the
     * secondary-button content.
     */
    public final int kind;
    public final Function0 $onClick;

    public SettingsComposables(final Function0 $onClick, final int kind) {
        this.kind = kind;
        this.$onClick = $onClick;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        final int kind = this.kind;
        switch (kind) {
            case 0 -> {
                // When bits 0–1 equal 2 and the composer is skipping, nothing is emitted; every
                // case starts with this same guard.
                if ((((Number) p1).intValue() & 3) == 2 && ((ComposerImpl) p0).getSkipping()) {
                    ((ComposerImpl) p0).skipToGroupEnd();
                } else {
                    ((ComposerImpl) p0).a0(-2139702813);
                    final Function0 $onClick = this.$onClick;
                    boolean ch = ((ComposerImpl) p0).g($onClick);
                    Object obj = ((ComposerImpl) p0).rememberedValue();
                    // A new TrackedClickAction is built only when g returns true for the callback
                    // or when the stored value is k.a. Otherwise the earlier wrapper is reused
                    // across recompositions.
                    if (ch || obj == androidx.compose.runtime.k.a) {
                        obj = new TrackedClickAction($onClick, 8);
                        ((ComposerImpl) p0).updateRememberedValue(obj);
                    }
                    Function0 function0 = (Function0) obj;
                    ((ComposerImpl) p0).p(false);
                    // This call gets the remembered wrapper, not $onClick itself, together with
                    // TopBarContent's navigation icon.
                    androidx.compose.material3.e_2.k(function0, null, false, null, null, TopBarContent.navigationIcon, (ComposerImpl) p0, 196608, 30);
                }
                return Unit.INSTANCE;
            }
            case 1 -> {
                if ((((Number) p1).intValue() & 3) == 2 && ((ComposerImpl) p0).getSkipping()) {
                    ((ComposerImpl) p0).skipToGroupEnd();
                } else {
                    // The nested kind-0 instance is created on each pass but wrapped through b_2.e
                    // under its own key, with the title taken from TopBarContent.
                    androidx.compose.material3.i_2.h(TopBarContent.title, null,
                            androidx.compose.runtime.internal.b_2.e(-429286340, new SettingsComposables(this.$onClick, 0), (Composer) p0), null, 0.0F,
                            null, null, (Composer) p0, 390, 250);
                }
                return Unit.INSTANCE;
            }
            case 2 -> {
                if ((((Number) p1).intValue() & 3) == 2 && ((ComposerImpl) p0).getSkipping()) {
                    ((ComposerImpl) p0).skipToGroupEnd();
                } else {
                    ((ComposerImpl) p0).a0(991752765);
                    final Function0 $onClick = this.$onClick;
                    boolean ch = ((ComposerImpl) p0).g($onClick);
                    Object obj = ((ComposerImpl) p0).rememberedValue();
                    if (ch || obj == androidx.compose.runtime.k.a) {
                        // This is the same remembering as kind 0, differing only in the int passed
                        // to TrackedClickAction and in the icon taken from SecondTopBarContent.
                        obj = new TrackedClickAction($onClick, 9);
                        ((ComposerImpl) p0).updateRememberedValue(obj);
                    }
                    Function0 function0 = (Function0) obj;
                    ((ComposerImpl) p0).p(false);
                    androidx.compose.material3.e_2.k(function0, null, false, null, null, SecondTopBarContent.navigationIcon, (ComposerImpl) p0, 196608, 30);
                }
                return Unit.INSTANCE;
            }
            case 3 -> {
                if ((((Number) p1).intValue() & 3) == 2 && ((ComposerImpl) p0).getSkipping()) {
                    ((ComposerImpl) p0).skipToGroupEnd();
                } else {
                    // Here the nested content is kind 2 under a separate key, paired with
                    // SecondTopBarContent's title.
                    androidx.compose.material3.i_2.h(SecondTopBarContent.title, null,
                            androidx.compose.runtime.internal.b_2.e(1678638140, new SettingsComposables(this.$onClick, 2), (Composer) p0), null, 0.0F,
                            null, null, (Composer) p0, 390, 250);
                }
                return Unit.INSTANCE;
            }
            case 4 -> {
                if ((((Number) p1).intValue() & 3) == 2 && ((ComposerImpl) p0).getSkipping()) {
                    ((ComposerImpl) p0).skipToGroupEnd();
                } else {
                    // The callback goes through unwrapped, so this page receives exactly what the
                    // constructor was given.
                    PreferredSourcesPage.Content(this.$onClick, (Composer) p0, 0);
                }
                return Unit.INSTANCE;
            }
            case 5 -> {
                if ((((Number) p1).intValue() & 3) == 2 && ((ComposerImpl) p0).getSkipping()) {
                    ((ComposerImpl) p0).skipToGroupEnd();
                } else {
                    androidx.compose.runtime.internal.a_2 content = SettingsComposableSingletons.primaryButtonContent;
                    // Kinds 5 and the default share this call and pass $onClick straight through
                    // without remembering a wrapper; only the content singleton differs.
                    androidx.compose.material3.e_2.q(this.$onClick, null, false, null, null, null, null, null, null, content, (Composer) p0,
                            805306368, 510);
                }
                return Unit.INSTANCE;
            }
            default -> {
                if ((((Number) p1).intValue() & 3) == 2 && ((ComposerImpl) p0).getSkipping()) {
                    ((ComposerImpl) p0).skipToGroupEnd();
                } else {
                    androidx.compose.runtime.internal.a_2 content = SettingsComposableSingletons.secondaryButtonContent;
                    androidx.compose.material3.e_2.q(this.$onClick, null, false, null, null, null, null, null, null, content, (Composer) p0,
                            805306368, 510);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
