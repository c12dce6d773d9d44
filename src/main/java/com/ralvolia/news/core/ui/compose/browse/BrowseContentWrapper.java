/*
 * Composable wrapper that renders the pin-source shortcut by passing the stored tag, label,
 * content and view model to BrowseSourceContentKt.PinSourceShortcut. It is invoked with a Composer
 * and a changed mask. Kind 0, kind 1 and every other kind run the same call, so kind does not
 * change what is drawn.
 */
package com.ralvolia.news.core.ui.compose.browse;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BrowseContentWrapper implements Function2 {

    public final int kind;

    public final BrowseSourceViewModel viewModel;

    public final Function2 content;
    public final String label;
    public final String tag;

    public BrowseContentWrapper(String tag, String label, Function2<? super Composer, ? super Integer, Unit> content, BrowseSourceViewModel browseSourceViewModel, int i, int kind) {

        this.kind = kind;
        this.tag = tag;
        this.label = label;
        this.content = content;
        this.viewModel = browseSourceViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changed) {

        switch (this.kind) {
            case 0: {
                // The Composer arrives as the first invoke argument and the changed mask as the
                // second. Any other types throw ClassCastException at these casts.
                Composer composer = (Composer)obj;
                ((Number)changed).intValue();
                // The mask sent on is built from the constant 1, not from the incoming changed
                // value. Bit 1 marks the call as forced, so PinSourceShortcut runs its body
                // instead of skipping.
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);

                BrowseSourceContentKt.PinSourceShortcut(this.tag, this.label, this.content, this.viewModel, composer, changedFlags, 0);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)obj;
                ((Number)changed).intValue();
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);

                BrowseSourceContentKt.PinSourceShortcut(this.tag, this.label, this.content, this.viewModel, composer, changedFlags, 0);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)obj;
                ((Number)changed).intValue();
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);

                BrowseSourceContentKt.PinSourceShortcut(this.tag, this.label, this.content, this.viewModel, composer, changedFlags, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
