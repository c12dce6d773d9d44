/*
 * Composable lambda that re-invokes WallpaperGrid with all twelve captured arguments in their
 * original order. It ignores the caller's changed argument and builds update flags from the stored
 * changed value instead. The slot content is cast to Function4 at the call, so the captured
 * ComposableLambda must implement that interface.
 */
package com.ralvolia.feature.wallpapers.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class WallpaperGridContent
implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final boolean loading;
    /**
     * Despite its name this holds a GridCells value, passed third to WallpaperGrid.
     */
    public final androidx.compose.foundation.lazy.grid.GridCells gridState;
    /**
     * Despite its name this holds a LazyGridState, passed fourth to WallpaperGrid.
     */
    public final androidx.compose.foundation.lazy.grid.LazyGridState flingBehavior;
    public final PaddingValues contentPadding;
    public final androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement;
    public final androidx.compose.foundation.layout.Arrangement.Horizontal horizontalArrangement;
    public final Function3 header;
    public final List items;
    public final Function2 itemContent;
    /**
     * Cast to Function4 when forwarded, so a lambda that does not implement Function4 fails with
     * ClassCastException.
     */
    public final androidx.compose.runtime.internal.ComposableLambda slotContent;
    public final Function0 onRetry;
    private final int changed;

    /**
     * The trailing changed argument is stored and passed on by invoke as the update flags.
     */
    public WallpaperGridContent(androidx.compose.ui.Modifier modifier, boolean loading, androidx.compose.foundation.lazy.grid.GridCells gridState,
            androidx.compose.foundation.lazy.grid.LazyGridState flingBehavior, PaddingValues contentPadding, androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement,
            androidx.compose.foundation.layout.Arrangement.Horizontal horizontalArrangement, Function3 header, List items, Function2 itemContent,
            androidx.compose.runtime.internal.ComposableLambda slotContent, Function0 onRetry, int changed) {
        this.modifier = modifier;
        this.loading = loading;
        this.gridState = gridState;
        this.flingBehavior = flingBehavior;
        this.contentPadding = contentPadding;
        this.verticalArrangement = verticalArrangement;
        this.horizontalArrangement = horizontalArrangement;
        this.header = header;
        this.items = items;
        this.itemContent = itemContent;
        this.slotContent = slotContent;
        this.onRetry = onRetry;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // Bit 1 is ORed into the stored flags before conversion, e.g. a stored changed of 6
        // becomes 7.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The final 0 is passed unchanged; under the Compose calling convention it marks no
        // parameter as defaulted, so every stored value is used.
        WallpaperGridKt.WallpaperGrid(this.modifier, this.loading, this.gridState, this.flingBehavior, this.contentPadding, this.verticalArrangement, this.horizontalArrangement, this.header, this.items, this.itemContent, (kotlin.jvm.functions.Function4) this.slotContent, this.onRetry, composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
