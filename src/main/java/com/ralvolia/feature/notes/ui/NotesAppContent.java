package com.ralvolia.feature.notes.ui;

import androidx.compose.material3.X2;
import androidx.compose.runtime.B0_2;
import androidx.compose.runtime.e1_2;
import androidx.compose.runtime.h0_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.p_2;

import com.ralvolia.core.ads.compose.AdsCompositionLocals;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Provides the activity's ads provider through LocalAds, then draws the screen inside that scope,
 * so content under NotesScreenContent can read it.
 */
public final class NotesAppContent implements Function2 {
    public final EetNotesListActivity activity;
    public final h0_2 sortState$delegate;
    public final h0_2 queryState$delegate;
    public final h0_2 displayModeState$delegate;
    public final X2 scaffoldState;
    public final e1_2 lazyListState;
    public final h0_2 selectedState$delegate;
    public final h0_2 snackbarState$delegate;
    public final CoroutineScope coroutineScope;

    public NotesAppContent(X2 scaffoldState, h0_2 sortState, h0_2 queryState, h0_2 displayModeState, h0_2 selectedState, h0_2 snackbarState, e1_2 lazyListState, EetNotesListActivity activity, CoroutineScope coroutineScope) {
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
        l_2 composer = (l_2) o;
        p_2 skippingComposer;
        if ((((Number) o1).intValue() & 3) == 2 && (skippingComposer = (p_2) composer).B()) {
            skippingComposer.T();
        } else {
            androidx.compose.runtime.B localAds = AdsCompositionLocals.LocalAds;
            EetNotesListActivity activity = this.activity;
            // adsProvider is read on every non-skipped pass, so replacing it on the activity takes
            // effect on the next recomposition.
            B0_2 providedAds = localAds.a(activity.adsProvider);
            androidx.compose.runtime.c_2.a(providedAds,
                    androidx.compose.runtime.internal.b_2.e(1598615008, new NotesScreenContent(this.scaffoldState, this.sortState$delegate,
                    this.queryState$delegate, this.displayModeState$delegate, this.selectedState$delegate, this.snackbarState$delegate,
                    this.lazyListState, activity, this.coroutineScope), composer), composer, 56);
        }
        return Unit.INSTANCE;
    }
}
