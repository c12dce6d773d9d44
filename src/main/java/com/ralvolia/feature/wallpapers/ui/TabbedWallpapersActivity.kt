/*
 * Activity hosting the wallpaper categories screen. It lazily obtains its WallpapersViewModel,
 * logs a push-click analytics event when launched from a deep link, then draws
 * WallpapersCategoriesContent edge to edge. It also registers an activity-result launcher handled
 * by WallpaperSetResultListener, logs a screen view on every resume and destroys all held native
 * ads before the activity is destroyed.
 */
package com.ralvolia.feature.wallpapers.ui

import android.content.Context
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import app.adapters.BaseActivity2
import com.ralvolia.core.analytics.AnalyticsManager2
import com.ralvolia.feature.notes.ui.NavigationCallbacks
import ads.nativead.NativeAdHolderFactory
import ui.toprated.LazyProvider

class TabbedWallpapersActivity : BaseActivity2() {

    /**
     * NONE mode skips locking, so the view model must only be read from one thread.
     */
    val viewModel: Lazy<WallpapersViewModel> = lazy(LazyThreadSafetyMode.NONE) { LazyProvider(this, 9).invoke() as WallpapersViewModel }

    private val screenTracker = lazy(NavigationCallbacks(24))
    override fun attachBaseContext(context: Context?) {
        super.attachBaseContext(context)
        // Initialized as soon as the base context is attached
        screenTracker.value
    }


    internal val adsController = NativeAdHolderFactory(3)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing is_deeplink extra counts as false, so ordinary launches log nothing.
        if (intent != null && intent.getBooleanExtra("is_deeplink", false)) {
            (intent.data?.host to intent.data?.pathSegments).let { (host, pathSegments) ->
                val itemCategory = host
                // Example: for host "sunsets" and path /wallpapers/42, item_category is "sunsets"
                // and item_id is "42"; missing parts are logged as empty strings.
                val itemId = pathSegments?.getOrNull(1)
                AnalyticsManager2.registry.logEvent(
                    "feature_push_clicked",
                    mapOf(
                        "uri" to intent.data.toString(),
                        "item_category" to (itemCategory ?: ""),
                        "item_id" to  (itemId ?: "")
                    )
                )
            }

        }

        enableEdgeToEdge()
        setContent { WallpapersCategoriesContent(this) }
    }


    /**
     * As a property initializer this registers during construction, before the activity starts,
     * which registerForActivityResult requires.
     */
    val imagePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), WallpaperSetResultListener(this))

    override fun onDestroy() {
        adsController.destroyAll()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsManager2.registry.logScreenSimple(com.amplitude.android.utilities.f_2.E(this))
    }
}
