/*
 * A fluent builder for native ad loading: each setter returns the builder for chaining, and
 * build() yields NativeAdLoaderParams.
 */
package ads.bridge;

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeRequest;

public interface NativeAdLoaderBuilder extends RequestLoader {
    NativeAdLoaderBuilder setAdRequest(NativeAdRequest nativeAdRequest);

    NativeAdLoaderBuilder setCount(int count);

    NativeAdLoaderBuilder setNativeRequest(NativeRequest nativeRequest);

    NativeAdLoaderParams build();
}
