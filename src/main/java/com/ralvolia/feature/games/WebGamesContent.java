package com.ralvolia.feature.games;

import androidx.compose.runtime.M_2;
import androidx.compose.runtime.h0_2;
import androidx.compose.runtime.k;
import androidx.compose.runtime.k0_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.p_2;

import callbacks.StateCallback;

import com.ralvolia.core.customtabs.compose.CustomTabsManagerKt;

import java.util.List;

import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable body that opens one page in a custom tab and reacts to its result. The activity and
 * both callbacks are kept only so the effect below can be built with them.
 */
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
        l_2 composer = (l_2) o;
        p_2 skippingComposer;
        // When the low two bits of the flags equal 2 and B() returns true, the body is skipped
        // through T(). Any other flag value runs the full body.
        if ((((Number) o1).intValue() & 3) == 2 && (skippingComposer = (p_2) composer).B()) {
            skippingComposer.T();
        } else {
            p_2 composerImpl = (p_2) composer;
            composerImpl.a0(-781316350);
            Object resultStateValue = composerImpl.N();
            k0_2 empty = k.a;
            // The holder is created, starting at null, only on the first pass. Later passes reuse
            // it, so a result written by the callback survives recomposition.
            if (resultStateValue == empty) {
                resultStateValue = androidx.compose.runtime.c_2.o(null);
                composerImpl.l0(resultStateValue);
            }
            // Holds the custom tab result until the effect below handles it
            h0_2 resultState = (h0_2) resultStateValue;
            composerImpl.p(false);
            // A one-element list: CustomTabsManager is given exactly this single page.
            List urls = CollectionsKt.listOf("https://getjar.com/games/daily-games?source=app");
            composerImpl.a0(-781307625);
            Object onResultValue = composerImpl.N();
            if (onResultValue == empty) {
                // Created once and stored, so CustomTabsManager gets the same callback instance on
                // every pass.
                onResultValue = new StateCallback(resultState, 2);
                composerImpl.l0(onResultValue);
            }
            Function1 onResult = (Function1) onResultValue;
            composerImpl.p(false);
            CustomTabsManagerKt.CustomTabsManager(urls, onResult, composerImpl, 54);
            Result result = (Result) resultState.getValue();
            composerImpl.a0(-781300008);
            GamesLauncherActivity launcherActivity = this.launcherActivity;
            boolean changed = composerImpl.g(launcherActivity);
            GamesLaunchCallback gamesLaunchCallback = this.gamesState$delegate;
            boolean changed2 = changed | composerImpl.g(gamesLaunchCallback);
            GamesLaunchCallback gamesLaunchCallback2 = this.webState$delegate;
            boolean changed3 = changed2 | composerImpl.g(gamesLaunchCallback2);
            Object effectValue = composerImpl.N();
            // The effect is rebuilt on the first pass, or when g() reports a change in any of the
            // three captured objects. Otherwise the stored block is reused.
            if (changed3 || effectValue == empty) {
                GamesLauncherActivity$launchWebGames$1$2$1 effect = new GamesLauncherActivity$launchWebGames$1$2$1(resultState,
                        launcherActivity, gamesLaunchCallback, gamesLaunchCallback2, null);
                composerImpl.l0(effect);
                effectValue = effect;
            }
            Function2 effectBlock = (Function2) effectValue;
            composerImpl.p(false);
            // The value just read from resultState is passed with the block, pairing the effect
            // with the latest result, which is null until the tab reports back.
            M_2.d(composerImpl, result, effectBlock);
        }
        return Unit.INSTANCE;
    }
}
