/*
 * Re-invokes the SearchBar composable with the row scope, home flag, icon, index and click action
 * captured at construction, adding only the composer at call time.
 */
package com.ralvolia.feature.search3.ui.screen;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentInvoker implements Function2 {
    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    public final int index;
    public final RowScope modifier;
    public final Function0 onClick;
    public final int selectedIndex;
    public final boolean showHomeScreen;

    public ContentInvoker(RowScope modifier, boolean showHomeScreen, androidx.compose.ui.graphics.vector.ImageVector icon, int index, Function0 onClick, int selectedIndex) {
        this.modifier = modifier;
        this.showHomeScreen = showHomeScreen;
        this.icon = icon;
        this.index = index;
        this.onClick = onClick;
        this.selectedIndex = selectedIndex;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg is unboxed and otherwise ignored, so a null or non-Integer value throws
        // before SearchBar runs.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The flags sent are selectedIndex with bit 0 forced on, passed through
        // updateChangedFlags; for example, 6 becomes 6 | 1 = 7, and 7 stays 7.
        SearchScreenContentKt.SearchBar(this.modifier, this.showHomeScreen, this.icon, this.index, this.onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.selectedIndex | 1));
        return Unit.INSTANCE;
    }
}
