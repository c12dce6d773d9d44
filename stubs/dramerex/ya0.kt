// Stand-in for the ads SDK's shrunk internal type ya0 (the native ad loader component): only the members the copied ads bridge code calls.
package dramerex

import com.google.android.libraries.ads.mobile.sdk.iconad.IconAdRequest
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeRequest

class ya0(val component: x80) {
    @JvmField var j: IconAdRequest? = null
    @JvmField var k: IconAdRequest? = null
    @JvmField var c: IconAdRequest? = null
    @JvmField var b_4: IconAdRequest? = null

    /** A loader for the native request. */
    fun a(request: NativeRequest): Loader = Loader(request)

    /** Collects what a load asks for; toRequest gives the load's request. */
    class Loader(val nativeRequest: NativeRequest) {
        var adRequest: NativeAdRequest? = null
            private set
        var format: ij2? = null
            private set
        var primary = false
            private set
        var secondary = false
            private set
        var count = 1
            private set

        fun setAdRequest(request: NativeAdRequest) = apply { adRequest = request }

        fun setAdFormat(format: ij2) = apply { this.format = format }

        fun setSecondaryOption(value: Boolean) = apply { secondary = value }

        fun setPrimaryOption(value: Boolean) = apply { primary = value }

        fun setCount(count: Int) = apply { this.count = count }

        fun build() = this

        fun toRequest(): uc2 = uc2(adRequest, format, count)
    }
}
