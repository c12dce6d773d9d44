// Stand-in for Google Mobile Ads next-gen SDK (ads-mobile-sdk, not served by any registry): the base of its ad requests, which the copied ads bridge names.
package com.google.android.libraries.ads.mobile.sdk.common

interface BaseRequest
