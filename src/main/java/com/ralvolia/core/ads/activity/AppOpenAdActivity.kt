/*
 * Shows an app open ad behind a splash screen, then forwards to a destination intent from this
 * app. onCreate checks the extras and the destination. A background coroutine then either shows
 * the ad or moves on. startNextActivity launches the destination and finishes. onDestroy cancels
 * the coroutine and releases the ad.
 */
package com.ralvolia.core.ads.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.ralvolia.core.ui.recyclerview.loop.helpers.addNewTaskClearTopFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

internal class AppOpenAdActivity : Activity() {
  private lateinit var adUnitId: String
  private lateinit var screenName: String
  private lateinit var destinationIntent: Intent

  private val adManager by lazy { AppOpenAdManager.instance!! }
  /**
   * Starts true and is set to false on every shown exit path just before finish().
   */
  internal var isShowing = true
  private val scope = CoroutineScope(Dispatchers.Default)
  override fun onCreate(savedInstanceState: Bundle?) {
    installSplashScreen()
      .also {
        it.setKeepOnScreenCondition(SplashKeepCondition(this))
      }

    super.onCreate(savedInstanceState)
    adUnitId = intent?.getStringExtra("ad_unit_id") ?: run {
      Timber.d("onCreate: adUnitIdExtra is null")
      isShowing = false
      finish()
      return
    }
    screenName = intent?.getStringExtra("screen_name") ?: run {
      Timber.d("onCreate: screenNameExtra is null")
      isShowing = false
      finish()
      return
    }
    destinationIntent = intent?.getParcelableExtra(Intent.EXTRA_INTENT) ?: run {
      Timber.d("onCreate: destinationIntentExtra is null")
      isShowing = false
      finish()
      return
    }

    // Only forward to destinations that belong to this app
    if ((destinationIntent.getPackage() != packageName && destinationIntent.component?.packageName != packageName) ||
      destinationIntent.component?.packageName.let { it != null && it != packageName }) {
      // Reached when the component names another package, or when neither the explicit package nor
      // the component package is this app; for example, an intent whose package is this app and
      // which has no component passes.
      Timber.d("onCreate: destinationIntentExtra is not own package")
      isShowing = false
      finish()
      return
    }

    Timber.d("onCreate: $adUnitId, $screenName")
    // Runs on Dispatchers.Default: if the ad is not loaded, it waits 400 ms and forwards; if it is
    // loaded, it waits 1200 ms, shows the ad, and forwards once the ad is hidden.
    scope.launch {
      if (!adManager.isAdLoaded(adUnitId, screenName)) {
        Timber.d("onCreate: AppOpenAd is not loaded")
        delay(400)
        startNextActivity()
        return@launch
      } else {
        Timber.d("onCreate: AppOpenAd is loaded")
        delay(1200)
      }
      adManager.showAd(this@AppOpenAdActivity, adUnitId, screenName) {
        Timber.d("onCreate: AppOpenAd hidden")
        startNextActivity()
      }
    }
  }

  internal fun startNextActivity() {
    destinationIntent.addNewTaskClearTopFlags()
    startActivity(destinationIntent)
    isShowing = false
    finish()
  }

  override fun onDestroy() {
    scope.cancel()
    // Both ids are set only if onCreate passed the first two extra checks, so finishing early on a
    // missing id skips destroyAd.
    if (::adUnitId.isInitialized && ::screenName.isInitialized) {
      adManager.destroyAd(adUnitId, screenName)
    }
    super.onDestroy()
  }

}
