/*
 * Declares handle overloads that each take one request-related value, including a plain AdRequest,
 * and return an Object, plus two methods that each take a boolean switch.
 */
package ads.bridge;

import dramerex.bg2;
import dramerex.d11;
import dramerex.ha1;
import dramerex.hf2;
import dramerex.ij2;

import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;

public interface AdRequestHandler {
    Object handle(bg2 value);

    Object handle(d11 value);

    Object handle(ha1 value);

    Object handle(hf2 value);

    Object handle(ij2 format);

    Object handle(dramerex.j6 value);

    Object handle(AdRequest adRequest);

    Object applyFlag(boolean enabled);

    Object applySecondaryFlag(boolean enabled);
}
