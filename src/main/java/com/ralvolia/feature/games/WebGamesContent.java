/*
 * Composable body, run as a Function2 with a Composer and change flags, that passes a one-element
 * list holding a fixed web address to CustomTabsManager and reacts to what it stores. A remembered
 * MutableState starts as null. A remembered StateCallback built on that state is
 * CustomTabsManager's second argument. The state's current value then keys a LaunchedEffect whose
 * block, LaunchWebGamesEffect, holds the same state, the activity and both GamesLaunchCallback
 * objects. Each change of the stored Result restarts the effect under the new key.
 */
package com.ralvolia.feature.games;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import callbacks.StateCallback;

import com.ralvolia.core.customtabs.compose.CustomTabsManagerKt;

import java.util.List;

import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WebGamesContent implements Function2 {
    public final GamesLauncherActivity launcherActivity;
    public final GamesLaunchCallback gamesState$delegate;
    public final GamesLaunchCallback webState$delegate;

    public WebGamesContent(GamesLauncherActivity gamesLauncherActivity, GamesLaunchCallback gamesLaunchCallback, GamesLaunchCallback gamesLaunchCallback2) {
        this.launcherActivity = gamesLauncherActivity;
        this.gamesState$delegate = gamesLaunchCallback;
        this.webState$delegate = gamesLaunchCallback2;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        Composer skippingComposer;
        // When the low two bits of the flags equal 2 and getSkipping() returns true, the body is skipped
        // through skipToGroupEnd(). Any other flag value runs the full body.
        if ((((Number) o1).intValue() & 3) == 2 && (skippingComposer = composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            Composer composerImpl = composer;
            // Remembered slots sit in replace groups with fixed keys. The keys and the order of
            // remember calls must stay the same across recompositions, or the slot table returns
            // the wrong stored object.
            composerImpl.startReplaceGroup(-781316350);
            Object resultStateValue = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // On first composition rememberedValue() returns the Empty sentinel, so the state is
            // created and stored once; later passes get the same instance back.
            if (resultStateValue == empty) {
                resultStateValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(resultStateValue);
            }
            // Holds the custom tab result until the effect below handles it
            MutableState resultState = (MutableState) resultStateValue;
            composerImpl.endReplaceGroup();
            // The list is rebuilt on every non-skipped pass; the callback below is what is
            // remembered.
            List urls = CollectionsKt.listOf("https://getjar.com/games/daily-games?source=app");
            composerImpl.startReplaceGroup(-781307625);
            Object onResultValue = composerImpl.rememberedValue();
            if (onResultValue == empty) {
                // The callback captures resultState and is remembered without keys. It therefore
                // stays bound to the first state instance for the life of this composition.
                onResultValue = new StateCallback(resultState, 2);
                composerImpl.updateRememberedValue(onResultValue);
            }
            Function1 onResult = (Function1) onResultValue;
            composerImpl.endReplaceGroup();
            CustomTabsManagerKt.CustomTabsManager(urls, onResult, composerImpl, 54);
            // Reading getValue() here subscribes this body to resultState. A new value recomposes
            // it and hands LaunchedEffect a new key.
            Result result = (Result) resultState.getValue();
            composerImpl.startReplaceGroup(-781300008);
            GamesLauncherActivity launcherActivity = this.launcherActivity;
            // The three changedInstance results are combined with | rather than ||, so each call
            // runs and records its comparison in its own slot even when an earlier one already
            // returned true.
            boolean changed = composerImpl.changedInstance(launcherActivity);
            GamesLaunchCallback gamesLaunchCallback = this.gamesState$delegate;
            boolean changed2 = changed | composerImpl.changedInstance(gamesLaunchCallback);
            GamesLaunchCallback gamesLaunchCallback2 = this.webState$delegate;
            boolean changed3 = changed2 | composerImpl.changedInstance(gamesLaunchCallback2);
            Object effectValue = composerImpl.rememberedValue();
            // The effect is rebuilt on the first pass, or when changedInstance() reports a change in any of the
            // three captured objects. Otherwise the stored block is reused.
            if (changed3 || effectValue == empty) {
                LaunchWebGamesEffect effect = new LaunchWebGamesEffect(resultState,
                        launcherActivity, gamesLaunchCallback, gamesLaunchCallback2);
                composerImpl.updateRememberedValue(effect);
                effectValue = effect;
            }
            Function2 effectBlock = (Function2) effectValue;
            composerImpl.endReplaceGroup();
            // LaunchedEffect keys on result. While the key stays equal, the running block is kept,
            // even if effectBlock was rebuilt above. A new value, including the first change from
            // null, cancels the old block and starts effectBlock again.
            EffectsKt.LaunchedEffect(result, effectBlock, composerImpl, 0);
        }
        return Unit.INSTANCE;
    }
}
