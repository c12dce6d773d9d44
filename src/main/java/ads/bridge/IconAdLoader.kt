/*
 * Builds an icon-ad load request from an IconAdRequest. It takes the x80 held in aq0.c, wraps its
 * c in a ya0 and stores the request in four of that object's fields. It then builds the same
 * native-only request twice: one copy goes to ads.a to obtain a loader, and the other is that
 * loader's ad request. The ICON format, both options off and the requested count complete the
 * result.
 */
@file:JvmName("IconAdLoader")

package ads.bridge

import dramerex.aq0
import dramerex.ij2
import dramerex.uc2
import dramerex.x80
import dramerex.ya0
import com.google.android.libraries.ads.mobile.sdk.iconad.IconAdRequest
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeRequest

fun buildIconAd(iconAdRequest: IconAdRequest, loadCount: Int): uc2 {
    val unit = aq0.c.value as x80
    val ads = ya0(unit.c)
    ads.j = iconAdRequest
    ads.k = iconAdRequest
    ads.c = iconAdRequest
    ads.b_4 = iconAdRequest
    val loader = ads.a(
        NativeAdRequest.Builder(
            iconAdRequest.adUnitId,
            listOf(NativeAd.NativeAdType.NATIVE)
        ).apply {
            // Image downloading is turned off only when the icon request asks for it. The
            // AdChoices placement is always copied.
            if (iconAdRequest.isImageLoadingDisabled) {
                disableImageDownloading()
            }
            setAdChoicesPlacement(iconAdRequest.adChoicesPlacement)
        }.build() as NativeRequest
    )
    // This second request is built separately with the same settings as the one passed to ads.a.
    return loader.setAdRequest(
        NativeAdRequest.Builder(
            iconAdRequest.adUnitId,
            listOf(NativeAd.NativeAdType.NATIVE)
        ).apply {
            if (iconAdRequest.isImageLoadingDisabled) {
                disableImageDownloading()
            }
            setAdChoicesPlacement(iconAdRequest.adChoicesPlacement)
        }.build()
    ).setAdFormat(ij2.ICON).setSecondaryOption(false).setPrimaryOption(false).setCount(loadCount).build().toRequest()
}
