package com.ralvolia.feature.wallpapers.ui;

import androidx.compose.foundation.layout.t0_2;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Recomposition lambda that re-invokes WallpaperGrid with all twelve captured arguments and adds
 * no behaviour of its own.
 */
public final class WallpaperGridContent
implements Function2 {
    public final androidx.compose.ui.t_2 modifier;
    public final boolean loading;
    public final androidx.compose.foundation.lazy.grid.a_2 gridState;
    public final androidx.compose.foundation.lazy.grid.C flingBehavior;
    public final t0_2 contentPadding;
    public final androidx.compose.foundation.layout.j_2 verticalArrangement;
    public final androidx.compose.foundation.layout.h_2 horizontalArrangement;
    public final Function3 header;
    public final List items;
    public final Function2 itemContent;
    public final androidx.compose.runtime.internal.a_2 slotContent;
    public final Function0 onRetry;

    /**
     * The trailing changed argument is not stored. invoke always passes the same fixed flags
     * instead.
     */
    public WallpaperGridContent(androidx.compose.ui.t_2 modifier, boolean loading, androidx.compose.foundation.lazy.grid.a_2 gridState,
            androidx.compose.foundation.lazy.grid.C flingBehavior, t0_2 contentPadding, androidx.compose.foundation.layout.j_2 verticalArrangement,
            androidx.compose.foundation.layout.h_2 horizontalArrangement, Function3 header, List items, Function2 itemContent,
            androidx.compose.runtime.internal.a_2 slotContent, Function0 onRetry, int changed) {
        androidx.compose.runtime.internal.a_2 placeholder = WallpapersPlaceholderSlot.placeholder;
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
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.internal.a_2 placeholder = WallpapersPlaceholderSlot.placeholder;
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        int changedFlags = androidx.compose.runtime.c_2.C(114819073);
        // Arguments go through in constructor order. A new WallpaperGrid parameter needs a field,
        // a constructor argument and a slot in this call, all in matching positions.
        WallpaperGridKt.WallpaperGrid(this.modifier, this.loading, this.gridState, this.flingBehavior, this.contentPadding, this.verticalArrangement, this.horizontalArrangement, this.header, this.items, this.itemContent, this.slotContent, this.onRetry, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
