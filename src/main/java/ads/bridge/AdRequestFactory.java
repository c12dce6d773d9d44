/*
 * Builds an app-open request object by taking a component from a lazily held runtime and reading a
 * built result.
 */
package ads.bridge;

import dramerex.aq0;
import dramerex.dd2;
import dramerex.ij2;
import dramerex.ta0;
import dramerex.x80;

import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;

public final class AdRequestFactory {
    public static dd2 buildAppOpenRequest(AdRequest adRequest) {
        x80 component = ((x80) (AdRuntime) aq0.c.getValue()).c;
        // Fails with NullPointerException here when the request is null.
        adRequest.getClass();
        return (dd2) new ta0(component, adRequest, adRequest, ij2.APP_OPEN, Boolean.FALSE, Boolean.FALSE).i.get();
    }
}
