// Stand-in for Google Mobile Ads next-gen SDK (ads-mobile-sdk, not served by any registry): the ad formats.
package com.google.android.libraries.ads.mobile.sdk.common

enum class AdFormat {
    APP_OPEN_AD,
    BANNER,
    ICON,
    INTERSTITIAL,
    NATIVE,
    REWARDED,
    REWARDED_INTERSTITIAL,
}
