/*
 * Builds an ib0 loader for the REWARDED_INTERSTITIAL format from the x80 client of the shared
 * AdRuntime, then returns the if2 obtained by calling get() on the loader's i field.
 */
package ads.bridge;

import dramerex.aq0;
import dramerex.ib0;
import dramerex.if2;
import dramerex.ij2;
import dramerex.x80;

import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;

public final class RewardedInterstitialLoader {
    public static if2 load(AdRequest adRequest) {
        AdRuntime.Companion.getClass();
        x80 client = ((x80) (AdRuntime) aq0.c.getValue()).c;

        // getClass() throws NullPointerException when adRequest is null, before any loader is
        // built.
        adRequest.getClass();

        ij2 rewardedInterstitial = ij2.REWARDED_INTERSTITIAL;
        Boolean disabled;
        // Both flags passed to ib0 are FALSE.
        Boolean flag = disabled = Boolean.FALSE;

        ib0 loader = new ib0(client, adRequest, adRequest, rewardedInterstitial, flag, disabled);
        return (if2) loader.i.get();
    }
}
