/*
 * Builds an me2 for an interstitial request. It takes the x80 config from the runtime value held
 * by aq0.c, wraps the request in a cb0 with both Boolean flags false, and calls get() on that
 * object's i field.
 */
package ads.bridge;

import dramerex.aq0;
import dramerex.cb0;
import dramerex.ij2;
import dramerex.me2;
import dramerex.x80;

import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;

public final class InterstitialRequestFactory {
    public static me2 create(AdRequest adRequest) {
        // Throws NullPointerException here if AdRuntime.instance is null.
        AdRuntime.instance.getClass();
        x80 config = ((x80) (AdRuntime) aq0.c.getValue()).c;
        ij2 format = ij2.INTERSTITIAL;
        Boolean bool = Boolean.FALSE;
        // The same AdRequest is passed as both the second and third cb0 argument.
        return (me2) new cb0(config, adRequest, adRequest, format, bool, bool).i.get();
    }
}
