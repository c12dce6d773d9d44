/*
 * One Function2 class serving three composable calls, picked by kind, which each constructor
 * overload fixes. A Modifier with one int gives kind 1, a Modifier with two ints gives kind 0, and
 * a NativeAd with two ints gives kind 2. When invoked with a Composer, kind 0 draws
 * NoteListComposablesKt.EmptyListText, kind 1 draws NewsMainContentKt.LoadingContent, and any
 * other kind passes the ad to b_2.j.
 */
package com.ralvolia.feature.notes.ui;

import com.ralvolia.feature.search3.data.model.NativeAd;
import com.ralvolia.news.core.ui.compose.main.NewsMainContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2 {
    public final int kind;
    public final Object content;
    public final int changedFlags;

    public ComposableWrapper(androidx.compose.ui.Modifier t_2Var, int i) {
        this.kind = 1;
        this.content = t_2Var;
        this.changedFlags = i;
    }

    /**
     * The middle int is ignored and the last one becomes changedFlags.
     */
    public ComposableWrapper(androidx.compose.ui.Modifier t_2Var, int unused, int i) {
        this.kind = 0;
        this.content = t_2Var;
        this.changedFlags = i;
    }

    /**
     * Here the first int is kept and the second ignored, the reverse of the Modifier overload
     * above.
     */
    public ComposableWrapper(NativeAd nativeAd, int i, int unused) {
        this.kind = 2;
        this.content = nativeAd;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The incoming flags in o1 are never read. Each branch builds its flags from the constant
        // 1 and the stored int.
        switch (this.kind) {
            case 0:
                {
                    androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.content;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    // EmptyListText gets updateChangedFlags(1) followed by the stored int as a
                    // separate argument.
                    NoteListComposablesKt.EmptyListText(modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), this.changedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.content;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    // LoadingContent instead gets the stored flags with bit 0 set, run through
                    // updateChangedFlags. For example, stored 6 becomes 7 before the update.
                    NewsMainContentKt.LoadingContent(modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    NativeAd nativeAd = (NativeAd) this.content;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                    android.support.v4.media.session.b_2.j(nativeAd, this.changedFlags, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
