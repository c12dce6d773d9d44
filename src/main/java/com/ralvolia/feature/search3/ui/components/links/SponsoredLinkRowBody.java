/*
 * Builds the outer frame for a single sponsored-link row. It applies horizontal padding from the
 * content padding composition local, takes a container color from the theme, and hosts a
 * remembered lambda wrapping SponsoredLinkRowContent2 inside SearchComponentsKt.Container. It
 * mirrors the grid body but carries a row instead of a grid and column count, and returns early
 * when the composer may skip an unchanged group.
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
import com.ralvolia.feature.search3.data.model.SponsoredLinkRow;
import com.ralvolia.feature.search3.ui.components.misc.SearchComponentsKt;
import com.ralvolia.feature.search3.ui.screen.SearchScreenState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SponsoredLinkRowBody implements Function2 {
    public final List links;
    public final SponsoredLinkRow row;
    public final SponsoredLinkViewModel viewModel;
    public final SearchScreenState screenState;

    public SponsoredLinkRowBody(List links, SponsoredLinkRow row, SponsoredLinkViewModel viewModel, SearchScreenState screenState) {
        this.links = links;
        this.row = row;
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
        // The horizontal padding is taken from LocalContentPadding during composition, so it
        // matches the surrounding screen. The vertical padding is 0.
        Modifier modifier = androidx.compose.foundation.layout.b_2.u(H0_2.c(q_2.a, 1.0f), ((ContentPadding) ((ComposerImpl) composer).consume(locals.ContentPaddingLocal.LocalContentPadding)).getHorizontal_D9Ej5fM(), 0.0f, 2);
        // The container color comes from field r of the theme value read through T_2.a. The grid
        // body reads field p instead.
        androidx.compose.material3.B colors = androidx.compose.material3.e_2.u(((Q_2) ((ComposerImpl) composer).consume(T_2.a)).r, 0L, (ComposerImpl) composer, 0, 14);
        // The key 2119962096 ties the remembered lambda to this call site. Unlike the grid body,
        // this call passes null in the fourth position and 10 as the last argument.
        SearchComponentsKt.Container(modifier, null, colors, null, androidx.compose.runtime.internal.b_2.e(2119962096, new SponsoredLinkRowContent2(this.links, this.row, this.viewModel, this.screenState), (ComposerImpl) composer), composer, 24576, 10);
        return Unit.INSTANCE;
    }
}
