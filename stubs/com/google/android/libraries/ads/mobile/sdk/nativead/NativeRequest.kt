// Stand-in for Google Mobile Ads next-gen SDK (ads-mobile-sdk, not served by any registry): a native ad request, as the copied ads bridge names it.
package com.google.android.libraries.ads.mobile.sdk.nativead

interface NativeRequest
