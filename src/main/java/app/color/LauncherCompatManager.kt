/*
 * Keeps colour sources in a cache keyed by integer id and ties that cache to system and wallpaper
 * events. On Android S and later, slot 0 starts with a Monet palette. Whenever the android
 * package's overlay state changes, SystemEventReceiver in mode 0 swaps it on the main looper for a
 * fresh Monet palette. A ColorsChangedNotifier for this manager joins the wallpaper provider's
 * listeners. ProviderDispatcher mode 0 builds the shared instance.
 */
package app.color

import android.content.Context
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import androidx.core.content.ContextCompat
import app.dispatch.ColorPalette
import app.dispatch.MonetColorPalette
import app.dispatch.WallpaperPrimaryColor
import app.palette.ColorSource
import app.wallpaper.WallpaperColorsProvider
import com.android.launcher3.Utilities
import com.android.launcher3.util.MainThreadInitializedObject

class LauncherCompatManager(val context: Context) {
    val colorRegistry: WallpaperColorsProvider = WallpaperColorsProvider.instanceHolder.get(context) as WallpaperColorsProvider
    val receivers: SparseArray<Any> = SparseArray()
    val listeners = ArrayList<Any>()
    val configRegistry: WallpaperPrimaryColor = WallpaperPrimaryColor

    init {
        if (Utilities.ATLEAST_S) {
            receivers.append(0, MonetColorPalette(context))

            ContextCompat.registerReceiver(
                context, SystemEventReceiver(this, 0),
                IntentFilter("android.intent.action.OVERLAY_CHANGED").apply {
                    addDataScheme("package")
                    // Matches only package:android, so only overlay changes of the framework
                    // package reach the receiver.
                    addDataSchemeSpecificPart("android", 0)
                },
                null, Handler(Looper.getMainLooper()), ContextCompat.RECEIVER_EXPORTED
            )
        }

        colorRegistry.listeners.add(ColorsChangedNotifier(this))
    }

    /**
     * Returns the cached source or creates, stores and returns ColorPalette(i). For example, the
     * first getOrCreate(3) caches ColorPalette(3), and later calls return that same object.
     */
    fun getOrCreate(i: Int): ColorSource {
        val colorsById: SparseArray<Any> = receivers
        var palette = colorsById[i] as ColorSource?
        if (palette == null) {
            palette = ColorPalette(i)
            colorsById.append(i, palette)
        }
        return palette
    }

    companion object {
        @JvmField
        val instanceProvider: MainThreadInitializedObject<Any> =
            MainThreadInitializedObject<Any>(
                ProviderDispatcher(0)
            )
    }
}
