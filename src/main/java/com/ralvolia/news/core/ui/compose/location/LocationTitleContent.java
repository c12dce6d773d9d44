/*
 * A composable callback that redraws a section title with the captured text. The change flags it
 * passes on come from the constant 1, not from the caller's int.
 */
package com.ralvolia.news.core.ui.compose.location;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LocationTitleContent implements Function2 {
    public final String title;

    public LocationTitleContent(String str, int i) {
        this.title = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        LocationComposablesKt.SectionTitle(this.title, composer, flags);
        return Unit.INSTANCE;
    }
}
