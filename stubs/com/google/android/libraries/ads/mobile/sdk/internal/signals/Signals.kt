// Stand-in for Google Mobile Ads next-gen SDK (ads-mobile-sdk, not served by any registry): collected signals, as the copied ads bridge names them.
package com.google.android.libraries.ads.mobile.sdk.internal.signals

class Signals
