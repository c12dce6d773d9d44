/*
 * Zero-argument factory whose every invoke returns a new Compose mutable state starting at
 * SourceFilter.ALL, with structural equality.
 */
package com.ralvolia.news.core.ui.compose.browse;

import kotlin.jvm.functions.Function0;

public final class AllSourcesProvider implements Function0 {

    @Override
    public final Object invoke() {

        return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(SourceFilter.ALL, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }
}
