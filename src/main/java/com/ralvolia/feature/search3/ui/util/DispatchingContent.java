/*
 * One composable lambda class that serves eight call sites, each passing a click callback to a
 * different composable. The kind fixed at construction picks the target. The stored flags are
 * converted and passed on, and the caller's changed argument is read but never used. Kinds 0
 * through 6 each have their own target, and every other value falls to
 * BasicComposables.ButtonContent.
 */
package com.ralvolia.feature.search3.ui.util;

import androidx.compose.runtime.Composer;

import basicui.BasicComposables;

import app.util3.CommonUtils;

import composables.ComposeUtils;

import com.ralvolia.news.core.ui.compose.location.LocationComposablesKt;
import com.ralvolia.news.core.ui.compose.main.PreferredSourcesPage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sharedui.AppUtils;

public final class DispatchingContent
implements Function2 {
    public final int kind;
    public final Function0 onClick;
    /**
     * Base update flags captured by the caller; each case ORs in bit 1 before conversion.
     */
    public final int flags;

    /**
     * The parameter order (flags, kind, onClick) differs from the field order, so call sites must
     * pass flags first.
     */
    public DispatchingContent(int flags, int kind, Function0 onClick) {
        this.kind = kind;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        // kind selects which composable receives the click callback
        switch (kind) {
            case 0: {
                ((Number) changedArg).intValue();
                // ORing in 1 always sets the lowest bit, e.g. stored flags 4 become 5 before c_2.C
                // sees them; the same step repeats in every case.
                int changedFlags = androidx.compose.runtime.c_2.C(this.flags | 1);
                ErrorStateKt.ErrorButton(this.onClick, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                ((Number) changedArg).intValue();
                int changedFlags = androidx.compose.runtime.c_2.C(this.flags | 1);
                LocationComposablesKt.LocationContent(this.onClick, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                ((Number) changedArg).intValue();
                int changedFlags = androidx.compose.runtime.c_2.C(this.flags | 1);
                // For example, kind 2 routes the callback to PreferredSourcesContent.
                PreferredSourcesPage.PreferredSourcesContent(this.onClick, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                ((Number) changedArg).intValue();
                int changedFlags = androidx.compose.runtime.c_2.C(this.flags | 1);
                ComposeUtils.ActionContent(this.onClick, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                ((Number) changedArg).intValue();
                int changedFlags = androidx.compose.runtime.c_2.C(this.flags | 1);
                org.slf4j.helpers.g_2.h(this.onClick, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                ((Number) changedArg).intValue();
                int changedFlags = androidx.compose.runtime.c_2.C(this.flags | 1);
                AppUtils.ClickableContent(this.onClick, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 6: {
                ((Number) changedArg).intValue();
                int changedFlags = androidx.compose.runtime.c_2.C(this.flags | 1);
                CommonUtils.CallbackContent(this.onClick, composer, changedFlags);
                return Unit.INSTANCE;
            }
            // Reached for any kind other than 0 through 6, including negatives, e.g. 7 or -1 both
            // render ButtonContent.
            default: {
                ((Number) changedArg).intValue();
                int changedFlags = androidx.compose.runtime.c_2.C(this.flags | 1);
                BasicComposables.ButtonContent(this.onClick, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
