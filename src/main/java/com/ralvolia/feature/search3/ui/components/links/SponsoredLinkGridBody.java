/*
 * Builds the outer frame for a sponsored-link grid. It takes the horizontal content padding from a
 * composition local, picks a container color from the theme, and places a remembered composable
 * lambda inside SearchComponentsKt.Container. That lambda wraps SponsoredLinkGridContent2, which
 * receives the grid, the links list, the column count, the view model and the screen state. On
 * invocation it returns early when the composer may skip an unchanged group.
 */
package com.ralvolia.feature.search3.ui.components.links;

import androidx.compose.foundation.layout.H0_2;
import androidx.compose.material3.Q_2;
import androidx.compose.material3.T_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.q_2;
import androidx.compose.ui.Modifier;

import com.ralvolia.feature.search3.data.model.ContentPadding;
import com.ralvolia.feature.search3.data.model.SponsoredLinkGrid;
import com.ralvolia.feature.search3.ui.components.misc.SearchComponentsKt;
import com.ralvolia.feature.search3.ui.screen.SearchScreenState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SponsoredLinkGridBody implements Function2 {
    public final SponsoredLinkGrid grid;
    public final int columns;
    public final SearchScreenState screenState;
    public final SponsoredLinkViewModel viewModel;
    public final List links;

    public SponsoredLinkGridBody(SponsoredLinkGrid grid, List links, int columns, SponsoredLinkViewModel viewModel, SearchScreenState screenState) {
        this.grid = grid;
        this.links = links;
        this.columns = columns;
        this.viewModel = viewModel;
        this.screenState = screenState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Nothing changed and the composer may skip this group
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // The horizontal padding comes from LocalContentPadding at this point in composition, so
        // it follows whatever padding the surrounding screen provides. The vertical argument is 0.
        Modifier modifier = androidx.compose.foundation.layout.b_2.u(H0_2.c(q_2.a, 1.0f), ((ContentPadding) ((ComposerImpl) composer).consume(locals.ContentPaddingLocal.LocalContentPadding)).getHorizontal_D9Ej5fM(), 0.0f, 2);
        // The container color is read from field p of the theme value consumed through T_2.a. The
        // row version reads field r instead.
        androidx.compose.material3.B colors = androidx.compose.material3.e_2.u(((Q_2) ((ComposerImpl) composer).consume(T_2.a)).p, 0L, (ComposerImpl) composer, 0, 14);
        // The key -747221560 ties the remembered lambda to this call site, so the inner content
        // keeps its composition across recompositions. This call passes e_2.E() where the row body
        // passes null.
        SearchComponentsKt.Container(modifier, null, colors, androidx.compose.material3.e_2.E(), androidx.compose.runtime.internal.b_2.e(-747221560, new SponsoredLinkGridContent2(this.grid, this.links, this.columns, this.viewModel, this.screenState), (ComposerImpl) composer), composer, 24576, 2);
        return Unit.INSTANCE;
    }
}
