/*
 * Hosts the Compose weather screen and connects it to remote config, ads, analytics and the
 * location permission. The remote config manager is created as soon as the base context attaches.
 * onCreate reads optional lat/lon extras; on first composition it either shows weather for that
 * point or refreshes the current location's weather. onStart records whether location permission
 * is granted and prompts for it when it is missing. onResume logs the screen and starts a native
 * ad load unless an ad is fresh or already loading. onDestroy releases this screen's ad loader and
 * the ad holder kept statically on NativeAdOverlayActivity.
 */
package com.ralvolia.feature.weather.ui

import ads.nativead.NativeAdHolderFactory
import analytics.Analytics
import android.Manifest
import android.content.Context
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.LaunchedEffect
import app.adapters.BaseActivity2
import com.amplitude.android.utilities.f_2
import com.ralvolia.core.ads.activity.NativeAdOverlayActivity
import com.ralvolia.core.ads.activity.NativeAdOverlayLauncher
import com.ralvolia.core.analytics.AnalyticsManager
import com.ralvolia.core.config.RemoteConfigManager
import com.ralvolia.core.config.initializer.RemoteConfigInitializer
import androidx.startup.AppInitializer
import com.ralvolia.core.ui.theme.EetTheme
import com.google.android.gms.maps.model.LatLng
import app.extensions.getDefaultPrefs
import app.extensions.hasAnyPermission
import org.koin.androidx.viewmodel.ext.android.viewModel
import permission.LocationPermissionRequest
import ui.resources.StringRes
import timber.log.Timber

class EetWeatherActivity : BaseActivity2() {

    val viewModel: WeatherViewModel by viewModel()
    /**
     * Private, and reachable from outside only through getScreenStateOf in the companion object.
     */
    private val screenState: LocationSearchViewModel by viewModel()
    /**
     * Released with destroyAll in onDestroy.
     */
    internal val adLoader = NativeAdHolderFactory(3)

    // One-time initialization, triggered when the base context is attached
    private val remoteConfigInit: RemoteConfigManager by lazy { getRemoteConfigInstance() }

    /** The app's remote config manager, created by its startup initializer on first use. */
    private fun getRemoteConfigInstance(): RemoteConfigManager =
        AppInitializer.getInstance(this).initializeComponent(RemoteConfigInitializer::class.java)

    /**
     * Reading remoteConfigInit forces the lazy value, so the initializer runs before onCreate.
     * AppInitializer returns the already-created component on later calls.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        remoteConfigInit
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both extras must be present, otherwise the value is null. getDoubleExtra falls back to
        // 0.0 when a key holds a non-double value, so such a "lat" would give latitude 0.0.
        val initialValue: LatLng? = intent?.let { intent ->
            if (intent.hasExtra("lat") && intent.hasExtra("lon")) {
                LatLng(
                    intent.getDoubleExtra(
                        "lat",
                        0.0
                    ), intent.getDoubleExtra("lon", 0.0)
                )
            } else {
                null
            }
        }

        enableEdgeToEdge()

        setContent {
            EetTheme {
                // Show the requested location if one was passed, otherwise refresh the current one
                LaunchedEffect(Unit) {
                    if (initialValue != null) {
                        viewModel.updateSelectedLocation(initialValue)
                    } else {
                        viewModel.refreshWeather()
                    }
                }
                WeatherViewModelContent(
                    viewModel = viewModel,
                    locationSearchViewModel = screenState
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to the screen logs it again.
        AnalyticsManager.logScreenSimple(f_2.E(this))

        // Start Ads Loading
        // Only when no fresh ad is available and no load is already running
        if (NativeAdOverlayLauncher.isAdFresh().not()) {
            // A null adHolder counts as not loading.
            val isAlreadyLoadingWeatherNativeAd =
                NativeAdOverlayActivity.adHolder?.loading ?: false
            if (isAlreadyLoadingWeatherNativeAd.not()) {
                NativeAdOverlayLauncher.loadAd2(
                    activity = this,
                    adUnitId = getString(StringRes.admob_native),
                    screenName = f_2.E(this),
                )
            }
        }
    }

    /**
     * Sets the "location_enabled" user property to "true" or "false" on every start. Only when
     * permission is missing does it build a LocationPermissionRequest and check again. When
     * permission is already granted, onStart does nothing further.
     */
    override fun onStart() {
        super.onStart()

        // Location permission prompt

        this@EetWeatherActivity.hasAnyPermission(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ).apply {
            Analytics.getInstance(this@EetWeatherActivity).setUserProperty(
                "location_enabled",
                this.toString()
            )
        }.let { hasLocationPermission ->
            if (hasLocationPermission.not()) {
                // refreshWeather is handed to the request as a method reference, and a new request
                // is built on each start that finds the permission missing.
                val locationPermissionRequest = LocationPermissionRequest(
                    this@EetWeatherActivity,
                    f_2.E(this@EetWeatherActivity),
                    viewModel::refreshWeather
                )

                this@EetWeatherActivity.hasAnyPermission(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ).apply {
                    Analytics.getInstance(this@EetWeatherActivity).setUserProperty(
                        "location_enabled",
                        this.toString()
                    )
                }.let { hasLocationPermission ->
                    if (hasLocationPermission.not()) {
                        try {
                            Timber.d("Trying to prompt for location permission")
                            // The prompt time is stored in the default preferences under
                            // "location_perm_prompt" before the system dialog is launched.
                            getDefaultPrefs().edit()
                                .putLong("location_perm_prompt", System.currentTimeMillis())
                                .apply()
                            val permissions = arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            )
                            // Logs one "permission_prompted" event per permission. The name is cut
                            // after the last dot, so "android.permission.ACCESS_FINE_LOCATION"
                            // becomes "ACCESS_FINE_LOCATION".
                            for (permission in permissions) {
                                Analytics.getInstance(this).logEvent(
                                    "permission_prompted",
                                    mapOf(
                                        "permission" to permission.substringAfterLast('.'),
                                        "start_from" to (locationPermissionRequest.startFrom ?: f_2.E(this))
                                    )
                                )
                            }
                            locationPermissionRequest.lastPromptTime = System.currentTimeMillis()
                            locationPermissionRequest.permissionLauncher.launch(permissions)
                        } catch (e: Exception) {
                            Timber.e(e, "ERROR prompting for location permission")
                        }
                        return
                    }
                }

                // Reached only when the second check finds the permission granted.
                viewModel.refreshWeather()
            }
        }
    }

    /**
     * Detaches the callback, the request listener and the ad event callback before destroying the
     * native ad. It then nulls the static holder, so the holder keeps no reference to these
     * callbacks.
     */
    override fun onDestroy() {

        // For WeatherNative
        adLoader.destroyAll()
        Timber.d("destroyAdLoader()")

        // For NativeAdActivityOverlay
        NativeAdOverlayActivity.adHolder?.let { state ->
            Timber.tag("NativeAdOverlayActivity").d("destroy()")
            state.callback = null
            state.adRequest.listener = null
            state.nativeAd?.adEventCallback = null
            state.nativeAd?.destroy()
            state.nativeAd = null
        }
        // Cleared even when adHolder was already null, and whichever activity filled it.
        NativeAdOverlayActivity.adHolder = null

        // Ad cleanup runs before the base class tears the activity down.
        super.onDestroy()
    }

    /**
     * JvmStatic lets Java callers reach the private search view model as a static method.
     */
    companion object {
        /** The location search of [activity]'s weather screen. */
        @JvmStatic
        fun getScreenStateOf(activity: EetWeatherActivity): LocationSearchViewModel = activity.screenState
    }
}
