// Stand-in for the ads SDK's shrunk internal type uc2 (an ad load request): only what the copied ads bridge code names.
package dramerex

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest

class uc2(val request: NativeAdRequest?, val format: ij2?, val count: Int)
