/*
 * Packs many deferred calls into one Callable type: a fixed int picks which operation call() runs,
 * and the stored target and argument are cast to that operation's types. Cases 0 to 10 cover cj0,
 * ki1, ms2, qs2 and ww2 calls, a Lottie load, FirestoreClient calls, FirebaseRemoteConfig calls
 * and a ConfigCacheClient call. Any other value goes through VungleThreadPoolExecutor.a_2.a. The
 * int is set once in the constructor, so each instance always runs the same branch, and a target
 * or argument of the wrong type fails with ClassCastException only when call() runs.
 */
package ads.bridge;

import dramerex.cj0;
import dramerex.ki1;
import dramerex.lu2;
import dramerex.ms2;
import dramerex.qs2;
import dramerex.ww2;

import android.content.Context;

import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.core.QueryOrPipeline;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.remoteconfig.CustomSignals;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;

public final class DispatchCallable implements Callable {
    public final Object target;
    public final Object argument;
    public final int switchingField;

    public DispatchCallable(final int switchingField, final Object target, final Object argument) {
        this.switchingField = switchingField;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object call() throws Exception {
    	int switchingField = this.switchingField;
    	final Object argument = this.argument;
    	final Object target = this.target;
        switch (switchingField) {
            case 10: {
                return ConfigCacheClient.b((ConfigCacheClient)target, (ConfigContainer) argument);
            }
            case 9: {
                return FirebaseRemoteConfig.a((FirebaseRemoteConfig)target, (FirebaseRemoteConfigSettings) argument);
            }
            case 8: {
                return FirebaseRemoteConfig.c((FirebaseRemoteConfig)target, (CustomSignals) argument);
            }
            case 7: {
                return FirestoreClient.w((FirestoreClient)target, (QueryOrPipeline) argument);
            }
            case 6: {
                return FirestoreClient.x((FirestoreClient)target, (DocumentKey) argument);
            }
            case 5: {
                // In this case the argument is a String name. When the target's j flag is set, the
                // third argument becomes the name prefixed with asset_; for example, anim.json
                // gives asset_anim.json. Otherwise the third argument is null.
                return com.airbnb.lottie.l_2.b(((com.airbnb.lottie.g_2)target).getContext(), (String) argument, ((com.airbnb.lottie.g_2)target).j ? ("asset_" + (String) argument) : null);
            }
            case 4: {
                return ((ww2)target).b(( dramerex.e6_2 ) argument);
            }
            case 3: {
                return ((qs2)target).c((Context) argument);
            }
            case 2: {
                return ((ms2)target).b((Context) argument);
            }
            case 1: {
                return ((ki1)target).a((lu2) argument);
            }
            case 0: {
                return ((cj0)target).b(argument);
            }
            default: {
                // Handles every value outside 0 to 10, negatives included; here the target must be
                // a Callable and the argument a Function0.
                return VungleThreadPoolExecutor.a_2.a((Callable) target, (Function0) argument);
            }
        }
    }
}
