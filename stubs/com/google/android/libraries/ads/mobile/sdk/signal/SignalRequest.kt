// Stand-in for Google Mobile Ads next-gen SDK (ads-mobile-sdk, not served by any registry): a request for signals, as the copied ads bridge names it.
package com.google.android.libraries.ads.mobile.sdk.signal

interface SignalRequest
