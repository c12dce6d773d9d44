// Stand-in for an ads SDK type the first commit's ads bridge names but does not hold (a mediated native ad's assets): only the members it reads.
package ads.bridge

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle

abstract class ArticleEventSink {
    /** A native ad image. */
    class Image(val drawable: Drawable?, val uri: Uri?, val scale: Double, val width: Int, val height: Int)

    open val images: List<Image>? = null
    open val icon: Image? = null
    open val headline: String? = null
    open val body: String? = null
    open val advertiser: String? = null
    open val callToAction: String? = null
    open val store: String? = null
    open val price: String? = null
    open val starRating: Double? = null
    open val hasVideoContent: Boolean = false
    open val extras: Bundle = Bundle()
    open val overrideImpressionRecording: Boolean = false
    open val overrideClickHandling: Boolean = false
}
