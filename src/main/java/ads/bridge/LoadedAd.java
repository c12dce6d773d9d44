/*
 * Exposes a loaded ad's context, info, size, metadata, price, creative id and response info, along
 * with a suspend-style awaitReady, a response-info setter and destroy.
 */
package ads.bridge;

import dramerex.j92;
import dramerex.s42;
import dramerex.z43;

import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo;

import kotlin.coroutines.Continuation;

public interface LoadedAd {
    z43 getAdContext();

    Object awaitReady(Continuation continuation);

    void setResponseInfo(ResponseInfo responseInfo);

    dramerex.h1_2 getAdInfo();

    s42 getAdSize();

    j92 getAdMetadata();

    void destroy();

    double getPrice();

    String getCreativeId();

    ResponseInfo getResponseInfo();
}
