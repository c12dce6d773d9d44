package app.ads2

import android.content.Context
import androidx.core.os.bundleOf
import com.bumptech.glide.d_2
import com.ralvolia.core.ads.view.EetNativeAdSize
import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesPlacement
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import com.google.android.libraries.ads.mobile.sdk.common.VideoOptions
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest

/**
 * Factory for creating configured ad requests.
 * 
 * This class centralizes ad request creation logic
 * with consistent targeting and configuration.
 * 
 * @see AdRequest
 * @see NativeAdRequest
 */
object AdRequestFactory {
    
    /**
     * Creates an ad request.
     * 
     * @param context Context used to read the ad settings
     * @param adUnitId The ad unit ID
     * @return Configured AdRequest
     */
    fun createAdRequest(context: Context, adUnitId: String): AdRequest {
        // npa is the inverse of ads.personalized, which defaults to true: personalized true sends
        // npa "0", false sends "1".
        return AdRequest.Builder(adUnitId)
            .apply {
                // Targeting parameters (only if values are true)
                if (d_2.K(context.applicationContext).get("ads.fb_user", false)) {
                    // The key is added only when ads.fb_user is true; otherwise the request has no
                    // fb_user key at all, not a "0".
                    putCustomTargeting("fb_user", "1")
                }
                
                // Personalized ads control
                setGoogleExtrasBundle(
                    bundleOf(
                        "npa" to if (d_2.K(context.applicationContext).get("ads.personalized", true)) "0" else "1",
                    )
                )
            }
            .build()
    }
    
    /**
     * Creates a native ad request.
     * 
     * @param context Context used to read the ad settings
     * @param adUnitId The ad unit ID
     * @param adSize The ad size, which selects the media aspect ratio
     * @return Configured NativeAdRequest
     */
    fun createNativeAdRequest(
        context: Context,
        adUnitId: String,
        adSize: EetNativeAdSize,
    ): NativeAdRequest {
        // Requests only the NATIVE type. Targeting and npa follow the same rules as
        // createAdRequest, plus AdChoices at top right, video starting muted, and an aspect ratio
        // chosen by adSize.
        return NativeAdRequest.Builder(
            adUnitId,
            listOf(NativeAd.NativeAdType.NATIVE)
        ).apply {
            // Targeting parameters
            if (d_2.K(context.applicationContext).get("ads.fb_user", false)) {
                putCustomTargeting("fb_user", "1")
            }
            
            // Personalized ads control
            setGoogleExtrasBundle(
                bundleOf(
                    "npa" to if (d_2.K(context.applicationContext).get("ads.personalized", true)) "0" else "1",
                )
            )

            // Ad Choices
            setAdChoicesPlacement(AdChoicesPlacement.TOP_RIGHT)

            // Media aspect ratio based on ad size
            setMediaAspectRatio(
                when (adSize) {
                    // The when must stay exhaustive over EetNativeAdSize. BANNER and FULL accept
                    // any ratio; only MEDIUM asks for landscape media.
                    EetNativeAdSize.BANNER -> NativeAd.NativeMediaAspectRatio.ANY
                    EetNativeAdSize.FULL -> NativeAd.NativeMediaAspectRatio.ANY
                    EetNativeAdSize.MEDIUM -> NativeAd.NativeMediaAspectRatio.LANDSCAPE
                },
            )
            
            // Video options
            setVideoOptions(
                VideoOptions.Builder()
                    .setStartMuted(true)
                    .build()
            )
        }.build()
    }
    
    /**
     * Creates an ad request.
     * 
     * @param context Context used to read the ad settings
     * @param adUnitId The ad unit ID
     * @return Configured AdRequest
     */
    fun createBasicAdRequest(context: Context, adUnitId: String): AdRequest {
        // Builds the same request as createAdRequest, with the same fb_user targeting and npa
        // extra.
        return AdRequest.Builder(adUnitId)
            .apply {
                // Targeting parameters (only if values are true)
                if (d_2.K(context.applicationContext).get("ads.fb_user", false)) {
                    putCustomTargeting("fb_user", "1")
                }
                
                // Personalized ads control
                setGoogleExtrasBundle(
                    bundleOf(
                        "npa" to if (d_2.K(context.applicationContext).get("ads.personalized", true)) "0" else "1",
                    )
                )
            }
            .build()
    }
}
