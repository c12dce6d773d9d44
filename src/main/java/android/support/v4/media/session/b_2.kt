package android.support.v4.media.session

import androidx.compose.runtime.Composable
import com.ralvolia.core.ads.compose.NativeAd as NativeAdSlot
import com.ralvolia.core.crash.reports.utils.CrashExceptionHandler
import com.ralvolia.core.ui.recyclerview.loop.helpers.ViewUtils2
import com.ralvolia.feature.search3.data.model.NativeAd
import com.ralvolia.feature.search3.data.model.NativeAdSize
import java.io.File

/**
 * Helpers the shrinker moved under this name: the native ad slot of the search components and
 * the crash reporter's log folder.
 */
object b_2 {

    /**
     * The native ad slot of a search component: [nativeAd]'s unit, reported under its screen name,
     * in the medium or banner layout of its size. Every caller passes 0 for [variant]; it is not read.
     */
    @Composable
    @JvmStatic
    fun j(nativeAd: NativeAd, variant: Int) {
        NativeAdSlot(
            adUnitId = nativeAd.adUnitId,
            location = nativeAd.screenName,
            style = if (nativeAd.nativeAdSize == NativeAdSize.MEDIUM) 0 else 1,
        )
    }

    /** The folder the crash reporter lists its logs from (files/crashReports). */
    @JvmStatic
    fun Q(): String = File(ViewUtils2.appContext?.filesDir, CrashExceptionHandler.CRASH_REPORTS_DIR).absolutePath

    /** Writes [text] to the log [fileName] in the crash reporter's folder, creating the folder. */
    @JvmStatic
    fun h0(fileName: String, text: String) {
        val folder = File(Q())
        folder.mkdirs()
        File(folder, fileName).writeText(text)
    }
}

/** [b_2.j] for the Kotlin files that import it as a top-level function. */
@Composable
fun j(nativeAd: NativeAd, variant: Int) = b_2.j(nativeAd, variant)
