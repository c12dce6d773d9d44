/*
 * Finds the app open ad unit in an activity's manifest metadata, derives a screen name from its
 * class, and passes both to the manager's main loadAd; any failure is logged and reported instead
 * of thrown.
 */
package com.ralvolia.core.ads.activity

import android.content.Context
import android.content.pm.ResolveInfo
import com.ralvolia.core.analytics.AnalyticsManager
import app.extensions.toSnakeCase
import timber.log.Timber

fun AppOpenAdManager.loadAd(
  context: Context,
  resolveInfo: ResolveInfo,
  additionalAttrs: Map<String, String>,
  reloadBehavior: ReloadBehavior
) {
  try {
    if (resolveInfo.activityInfo.metaData.isEmpty()) return
    // With the default of 0, context.getString throws below, and the catch handles it.
    val appOpenAdUnitId: Int = resolveInfo.activityInfo.metaData.getInt("app_open_ad_unit_id", 0)
    val activity = Class.forName(resolveInfo.activityInfo.name).getDeclaredConstructor().newInstance()
    // Screen name is derived from the activity class name without its prefix and type suffix
    val screenName = activity.javaClass.simpleName.removePrefix("Eet")
      .removeSuffix("Activity")
      .removeSuffix("Fragment")
      .removeSuffix("Screen")
      .toSnakeCase()
    // The prefix and each suffix are removed once, in order, so EetFooActivityScreen becomes
    // FooActivity before snake casing.
    loadAd(
      context,
      context.getString(appOpenAdUnitId),
      screenName,
      additionalAttrs,
      reloadBehavior
    )
  } catch (e: Throwable) {
    Timber.e(e, "loadAd: failed to load app open ad, ${e.message.orEmpty()}")
    AnalyticsManager.logExceptionSimple(IllegalStateException("failed to load app open ad", e))
  }

}
