/*
 * Composable wrapper that passes the source's name, id, URL and click callback, together with the
 * composer, to d_2.g.
 */
package com.ralvolia.news.core.ui.compose.follow;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FollowSourceContent implements Function2 {

    public final Function0 onClick;
    public final String sourceName;
    public final long sourceId;
    public final String sourceUrl;

    public FollowSourceContent(String sourceName, long sourceId, String sourceUrl, Function0<Unit> onClick, int i) {
        this.sourceName = sourceName;
        this.sourceId = sourceId;
        this.sourceUrl = sourceUrl;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changed) {

        Composer composer = (Composer)obj;
        ((Number)changed).intValue();
        // The mask comes from c_2.C(1) whatever changed held, so every call passes the same flags.
        int changedFlags = androidx.compose.runtime.c_2.C(1);

        com.bumptech.glide.d_2.g(this.sourceName, this.sourceId, this.sourceUrl, this.onClick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
