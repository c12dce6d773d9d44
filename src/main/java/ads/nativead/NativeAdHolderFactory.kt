/*
 * Registers an ad placement and builds a NativeAdHolder, which starts loading at once, each time
 * the registry asks for a loader. Flags 2 passes the fixed placement string; flags 3 passes null.
 */
package ads.nativead

import android.content.Context

import com.ralvolia.core.ads.compose.AdLoaderRegistry
import com.ralvolia.core.ads.compose.NativeAdLoader2
import com.ralvolia.core.ads.view.EetNativeAdSize

// Setting bit 0 of flags leaves the placement unset
class NativeAdHolderFactory(flags: Int) : AdLoaderRegistry(
    if ((flags and 1) != 0) null else "_spoco",
    emptyMap()
) {
    override fun createLoader(
        position: Int,
        context: Context,
        adSize: EetNativeAdSize,
        adUnitId: String,
        screenName: String,
        contentId: String?,
        additionalAttrs: Map<String, String>
    ): NativeAdLoader2 {
        // The Map<String, String> is accepted where the holder expects Map<String, Any> because
        // Kotlin's Map is covariant in its values.
        return NativeAdHolder(
            position,
            context,
            adSize,
            adUnitId,
            screenName,
            contentId,
            additionalAttrs
        )
    }
}
