/*
 * Shows a splash screen while it either waits briefly or shows an app-open ad, then routes the
 * launching intent and finishes. Both paths end in runDeeplinkAndFinish. It dispatches the intent
 * to the router, opens the app's launch activity if the router did not handle it, clears
 * keepSplash and finishes. onDestroy releases the ad for the same ad unit.
 */
package com.ralvolia.core.deeplink

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import app.di.ServiceFactory
import com.amplitude.android.utilities.f_2
import com.ralvolia.core.ads.activity.AppOpenAdManager
import com.ralvolia.core.ui.recyclerview.loop.helpers.addNewTaskClearTopFlags
import deeplink.DeeplinkRouter
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Suppress("unused")
class DeeplinkActivity : ComponentActivity() {

    private val adHelper: AppOpenAdManager by lazy {
        ServiceFactory(27).invoke() as AppOpenAdManager
    }

    private val deeplinkHandler: DeeplinkRouter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DeeplinkLazyInitializer(this, 0).invoke() as DeeplinkRouter
    }

    var keepSplash = true


    override fun onCreate(savedInstanceState: Bundle?) {
        val splash = installSplashScreen()
        // Installed before super.onCreate, which the splash screen API requires.
        splash.setKeepOnScreenCondition(DeeplinkSplashCondition(this))
        super.onCreate(savedInstanceState)

        // The ad check and the delays run off the main thread, and in the no-ad branch
        // runDeeplinkAndFinish is also called from there.
        lifecycleScope.launch(Dispatchers.Default) {
            val adUnitId = getString(R.string.admob_app_open_push)

            // With no loaded ad it waits 400 ms and routes; with a loaded ad it waits 1200 ms,
            // shows the ad and routes from the completion callback.
            if (!adHelper.isAdLoaded(adUnitId, f_2.E(this@DeeplinkActivity))) {
                delay(400)
                runDeeplinkAndFinish()
                return@launch
            }
            delay(1200)
            adHelper.showAd(
                this@DeeplinkActivity,
                adUnitId,
                f_2.E(this@DeeplinkActivity)
            ) {
                runDeeplinkAndFinish()
            }
        }
    }

    override fun onDestroy() {
        adHelper.destroyAd(
            getString(R.string.admob_app_open_push),
            f_2.E(this)
        )
        super.onDestroy()
    }

    private fun runDeeplinkAndFinish() {
        handleDeeplink(this, intent)
        keepSplash = false

        finish()
    }

    companion object {
        private fun handleDeeplink(activity: DeeplinkActivity, intent: Intent) {
            try {
                val handled = activity.deeplinkHandler.dispatch(activity, intent)
                // When the router returns false, the app's launch intent is started with new-task
                // and clear-top flags; a package with no launch intent starts nothing.
                if (!handled) {
                    val launcher = activity.packageManager
                        .getLaunchIntentForPackage(activity.packageName)
                        ?.apply {
                            addNewTaskClearTopFlags()
                        }
                    launcher?.let(activity::startActivity)
                }
            } catch (t: Throwable) {
                /*no-op*/
            }
        }
    }
}
