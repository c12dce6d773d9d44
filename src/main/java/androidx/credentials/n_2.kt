package androidx.credentials

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import com.ralvolia.news.core.appwidget.AppwidgetConstants
import app.crash.CrashPreferences
import dev.kdrag0n.colorkt.ucs.lch.Lch
import java.io.File

/**
 * Helpers of the app's start (crash-loop guard).
 */
object n_2 {
    /** The crash preferences ("<package>.crash"): restart_count and last_message. */
    @JvmStatic
    fun D(context: Context): CrashPreferences =
        CrashPreferences.lruCache.getInstance(context) as CrashPreferences

    /** Deletes the cached image files of app widget [appWidgetId] (cache/widget_assets/<id>). */
    @JvmStatic
    fun y(context: Context, appWidgetId: Int) {
        File(File(context.cacheDir, "widget_assets"), appWidgetId.toString()).deleteRecursively()
    }

    /**
     * Saves [bitmap] as image [fileName] of app widget [appWidgetId] (cache/widget_assets/<id>, served by
     * AppwidgetAssetsProvider) and returns its content URI.
     */
    @JvmStatic
    fun d0(context: Context, appWidgetId: Int, bitmap: Bitmap, fileName: String): Uri {
        val dir = File(File(context.cacheDir, "widget_assets"), appWidgetId.toString())
        dir.mkdirs()
        val format = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Bitmap.CompressFormat.WEBP_LOSSY else @Suppress("DEPRECATION") Bitmap.CompressFormat.WEBP
        File(dir, fileName).outputStream().use { bitmap.compress(format, 90, it) }
        return Uri.Builder()
            .scheme("content")
            .authority(AppwidgetConstants.ASSETS_AUTHORITIES)
            .appendPath("assets")
            .appendPath(appWidgetId.toString())
            .appendPath(fileName)
            .build()
    }

    /** Deletes the log [file] of the crash reporter; true when it is gone. */
    @JvmStatic
    fun x(file: File): Boolean = file.delete()

    /** The first Cartesian component of a polar color: chroma times the cosine of the hue (app.color2.ColorConverter). */
    @JvmStatic
    fun m(lch: Lch): Double = lch.b * Math.cos(Math.toRadians(lch.c))

    /** The second Cartesian component of a polar color: chroma times the sine of the hue. */
    @JvmStatic
    fun n(lch: Lch): Double = lch.b * Math.sin(Math.toRadians(lch.c))
}
