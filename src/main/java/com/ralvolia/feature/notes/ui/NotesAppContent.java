/*
 * Provides the activity's native ad holder factory as AdsCompositionLocals.LocalAds and composes
 * NotesScreenContent inside that provider. It holds the nine values that NotesListContent2 passes
 * in and forwards them by position. NotesScreenContent's parameter order differs from this class's
 * field order, so its fields named queryState, sortState, snackbarState, lazyListState and
 * selectedState receive this class's sortState, queryState, selectedState, snackbarState and
 * lazyListState respectively. A skipped pass leaves both the provider and its content untouched.
 */
package com.ralvolia.feature.notes.ui;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.ralvolia.core.ads.compose.AdsCompositionLocals;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class NotesAppContent implements Function2 {
    public final EetNotesListActivity activity;
    public final MutableState sortState$delegate;
    public final MutableState queryState$delegate;
    public final MutableState displayModeState$delegate;
    public final SnackbarHostState scaffoldState;
    public final State lazyListState;
    public final MutableState selectedState$delegate;
    public final MutableState snackbarState$delegate;
    public final CoroutineScope coroutineScope;

    public NotesAppContent(SnackbarHostState scaffoldState, MutableState sortState, MutableState queryState, MutableState displayModeState, MutableState selectedState, MutableState snackbarState, State lazyListState, EetNotesListActivity activity, CoroutineScope coroutineScope) {
        this.activity = activity;
        this.sortState$delegate = sortState;
        this.queryState$delegate = queryState;
        this.displayModeState$delegate = displayModeState;
        this.scaffoldState = scaffoldState;
        this.lazyListState = lazyListState;
        this.selectedState$delegate = selectedState;
        this.snackbarState$delegate = snackbarState;
        this.coroutineScope = coroutineScope;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        Composer skippingComposer;
        if ((((Number) o1).intValue() & 3) == 2 && (skippingComposer = composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            ProvidableCompositionLocal localAds = AdsCompositionLocals.LocalAds;
            EetNotesListActivity activity = this.activity;
            // The ads provider is read on every non-skipped pass, so replacing it on the activity takes
            // effect on the next recomposition.
            ProvidedValue providedAds = localAds.provides(activity.getNativeAdHolderFactory());
            // rememberComposableLambda reuses one remembered lambda object under this key and
            // installs the newly built NotesScreenContent as its block on each pass.
            CompositionLocalKt.CompositionLocalProvider(providedAds,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(1598615008, true, new NotesScreenContent(this.scaffoldState, this.sortState$delegate,
                    this.queryState$delegate, this.displayModeState$delegate, this.selectedState$delegate, this.snackbarState$delegate,
                    this.lazyListState, activity, this.coroutineScope), composer, 54), composer, 56);
        }
        return Unit.INSTANCE;
    }
}
