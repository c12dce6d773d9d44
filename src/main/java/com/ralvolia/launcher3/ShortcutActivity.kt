/*
 * A trampoline activity for launcher shortcuts. It works out a shortcut type, logs it, turns it
 * into intents, starts them and finishes itself, all inside onCreate, so it shows no UI of its
 * own. The type comes from the intent's data string. When that is missing or empty, it comes from
 * this activity's own meta-data, so the value depends on which concrete subclass's component was
 * started.
 */
package com.ralvolia.launcher3

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import app.adapters.BaseActivity2
import app.feature.AppFeatureResolver
import com.ralvolia.core.analytics.AnalyticsManager2
import com.ralvolia.core.ui.recyclerview.loop.helpers.putStartFrom
import com.ralvolia.news.core.ui.navigation.NewsIntents
import com.ralvolia.news.core.ui.navigation.NewsMainActivity
import timber.log.Timber

abstract class ShortcutActivity : BaseActivity2() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    var shortcutType = intent.dataString
    if (shortcutType == null || shortcutType.isEmpty()) {
      // runCatching also absorbs a null metaData bundle (the getString call on it throws) and a
      // lookup failure; either way shortcutType ends up null.
      shortcutType = runCatching {
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          packageManager.getActivityInfo(componentName, PackageManager.ComponentInfoFlags.of(PackageManager.GET_META_DATA.toLong()))
        } else {
          @Suppress("DEPRECATION")
          packageManager.getActivityInfo(componentName, PackageManager.GET_META_DATA)
        }).metaData.getString("com.ralvolia.launcher3.EetShortcutActivity.meta")
      }.onFailure {
        Timber.e("onCreate: error starting shortcut activity, ${it.message}")
        com.bytedance.sdk.openadsdk.ac.a_2.v("error starting shortcut activity", it)
      }.getOrNull()
    }

    Timber.d("onCreate: shortcutType = $shortcutType")
    // A null type launches nothing. Any non-null type is logged, even one that resolves to no
    // intent. Example: data "trends" yields a single NewsMainActivity intent carrying
    // news_compose_route=news_trending.
    shortcutType?.let { type ->
      AnalyticsManager2.logEventWith("shortcut_click") { put("action", type) }

      (when (type) {
        "headlines" -> arrayOf(NewsIntents.createMainIntent(this))
        "local" -> arrayOf(NewsIntents.createLocalIntent(this))
        "trends" -> arrayOf(Intent(this, NewsMainActivity::class.java).putExtra(
            "news_compose_route",
            "news_trending"
        ))

        else -> (
          if (type == "apps") {
           // setPackage limits this implicit action to this app's own activities. Types other than
           // the listed ones go to AppFeatureResolver, and a null result there starts nothing.
           Intent("$packageName.intent.action.ALL_APPS").addCategory(Intent.CATEGORY_DEFAULT)
              .setPackage(packageName)
          } else AppFeatureResolver.findFeatureIntent(this, type)
        )?.let { listOf(it).toTypedArray() }
      })?.map { intent ->
        intent.putStartFrom(com.amplitude.android.utilities.f_2.E(this))
        intent
      }?.toTypedArray()?.let { startActivities(it) }
    }
    // finish() runs on every path, including when nothing was started.
    finish()
  }
}
