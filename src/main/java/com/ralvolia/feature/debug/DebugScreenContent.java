/*
 * Provides four shared composable slots for the debug screen, each a (Composer, Int) callback
 * picked by kind. They are a bold "Koin Dependency Graph" title, a top app bar with
 * ListPlaceholder.topBarTitle as its title and DebugColors for its colors, a plain "By Class"
 * label, and an 18 dp account-tree icon labelled "Details". Each branch draws unless it can skip,
 * and when it skips it tells the composer to jump past its group.
 */
package com.ralvolia.feature.debug;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AccountTreeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;

import com.ralvolia.core.ui.compose.JavaComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DebugScreenContent implements Function2 {

    /**
     * These four instances carry no captured state, so one object per kind can serve every caller.
     */
    public static final DebugScreenContent koinGraphContent = new DebugScreenContent(0);
    public static final DebugScreenContent topBarContent = new DebugScreenContent(1);
    public static final DebugScreenContent byClassContent = new DebugScreenContent(2);
    public static final DebugScreenContent detailsContent = new DebugScreenContent(3);

    public final int kind;

    /**
     * Any kind above 2, or below 0, falls through to the icon branch.
     */
    public DebugScreenContent(int kind) {
        this.kind = kind;
    }

    private final Unit invoke$lambda$0(Composer $composer, int it) {
        // Drawing is skipped only when the low two bits of the flags equal 2 and the composer
        // reports skipping. For example, flags 2 while skipping are skipped, but flags 3, or flags
        // 2 while not skipping, draw the text.
        if ((it & 3) != 2 || !$composer.getSkipping()) {
            JavaComposables.Text("Koin Dependency Graph", null, 0L, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 196614, 0, 131038);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private final Unit invoke$lambda$1(Composer $composer, int it) {
        if ((it & 3) != 2 || !$composer.getSkipping()) {
            // The title slot comes from ListPlaceholder and is cast to Function2 for TopAppBar's
            // title parameter.
            JavaComposables.TopAppBar((Function2) ListPlaceholder.topBarTitle, null, null, null, 0.0F, null, JavaComposables.topAppBarColors(DebugColors.surface, 0L, 0L, DebugColors.textPrimary, 0L, $composer, 0, 22), null, $composer, 6, 190);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private final Unit invoke$lambda$2(Composer $composer, int it) {
        if ((it & 3) != 2 || !$composer.getSkipping()) {
            JavaComposables.Text("By Class", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131070);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private final Unit invoke$lambda$3(Composer $composer, int it) {
        if ((it & 3) != 2 || !$composer.getSkipping()) {
            JavaComposables.Icon(AccountTreeKt.getAccountTree(Icons.Filled.INSTANCE), "Details", JavaComposables.sizeDp(Modifier.Companion, 18), DebugColors.textSecondary, $composer, 3504, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p2 is read through Number, so any boxed numeric flags value is accepted here.
        switch (kind) {
            case 0:
                return invoke$lambda$0((Composer) p1, ((Number) p2).intValue());
            case 1:
                return invoke$lambda$1((Composer) p1, ((Number) p2).intValue());
            case 2:
                return invoke$lambda$2((Composer) p1, ((Number) p2).intValue());
            default:
                return invoke$lambda$3((Composer) p1, ((Number) p2).intValue());
        }
    }
}
