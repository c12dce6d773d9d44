/*
 * Request entry points taking a format, an AdRequest or a BaseRequest, plus two boolean switches,
 * each returning an untyped Object.
 */
package ads.bridge;

import dramerex.ij2;

import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.BaseRequest;

public interface RequestLoader {
    Object loadWithType(ij2 format);
    Object loadAd(AdRequest adRequest);
    Object loadBase(BaseRequest baseRequest);
    Object setFlag(boolean enabled);
    Object applyFlag(boolean enabled);

}
