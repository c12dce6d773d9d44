package styleable

import com.ralvolia.news.launcher.R

/** The styleable ids of the app's custom views, under the names their code reads. */
object StyleableIds {
    @JvmField val EetNativeAdView: IntArray = R.styleable.EetNativeAdView
    @JvmField val EetNativeAdView_eetAdSize = R.styleable.EetNativeAdView_eetAdSize
    @JvmField val EetNativeAdView_eetAdUnitId = R.styleable.EetNativeAdView_eetAdUnitId
    @JvmField val EetNativeAdView_eetAutoLoad = R.styleable.EetNativeAdView_eetAutoLoad
    @JvmField val EetNativeAdView_eetScreenName = R.styleable.EetNativeAdView_eetScreenName
}
