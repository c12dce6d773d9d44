package ads.bridge

import dramerex.il1
import dramerex.jl1
import dramerex.ym1
import dramerex.zx0

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadResult
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError

object AdLoadResultMapper {
  @JvmStatic
  fun toLoadResult(internalAd: InternalAd): AdLoadResult<zx0> {
    return when (internalAd) {
      is il1 -> {
        val error =
          LoadAdError(
            code = LoadAdError.ErrorCode.INTERNAL_ERROR,
            message = "Invalid native ad response, icon ad requests should never return a banner ad.",
            responseInfo = internalAd.a.getResponseInfo(),
          )
        AdLoadResult.Failure(error)
      }
      is jl1 -> {
        val icon = internalAd.a.m().g
        if (icon == null) {
          val error =
            LoadAdError(
              code = LoadAdError.ErrorCode.INVALID_AD_RESPONSE,
              message = "Icon ad response does not contain icon",
              responseInfo = internalAd.a.getResponseInfo(),
            )
          AdLoadResult.Failure(error)
        } else {
          val delegate = ym1(internalAd.a)
          AdLoadResult.Success(zx0(delegate, icon.a()))
        }
      }
    }
  }
}
