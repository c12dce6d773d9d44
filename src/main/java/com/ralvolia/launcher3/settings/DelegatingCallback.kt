/*
 * One object serves four callback interfaces and casts target to the type each callback needs, so
 * every instance must be paired with a matching target. Those targets are a
 * ThemeLifecycleCallbacks for the dynamic-colors precondition, an AttributionTracker for device
 * attribution, a NavController for bottom-bar navigation and a CustomContentViewImpl for pull to
 * refresh. A mismatched target fails with ClassCastException only when that callback fires.
 */
package com.ralvolia.launcher3.settings

import android.app.Activity
import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import attribution.AttributionTracker
import com.android.launcher3.Launcher
import com.ralvolia.feature.search2.ui.main.SearchActivity
import com.ralvolia.news.launcher.custom.CustomContentViewImpl
import com.google.android.material.color.DynamicColors
import com.google.android.material.navigation.NavigationBarView
import com.mikepenz.aboutlibraries.ui.LibsActivity
import com.singular.sdk.SingularDeviceAttributionHandler
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Single class implementing several unrelated callback interfaces.
 * Each method delegates to [target]; [kind] selects the delegate where several callers share an interface.
 */
@Suppress("UNCHECKED_CAST")
class DelegatingCallback(
private val target: Any,
private val kind: Int,
): DynamicColors.Precondition,
SwipeRefreshLayout.OnRefreshListener,
NavigationBarView.OnItemSelectedListener,
SingularDeviceAttributionHandler {

  // DynamicColors.Precondition
  override fun shouldApplyDynamicColors(
    activity: Activity,
    theme: Int
  ) = (target as ThemeLifecycleCallbacks).run {
    // These are runtime type checks, so subclasses of the listed activities also get dynamic
    // colors.
    val apply = if (activity is Launcher ||
        activity is SettingsActivity ||
        activity is LibsActivity ||
        activity is SearchActivity) {
      true
    } else {
      // The result is ignored; only the activities listed above get dynamic colors
      dynamicColorsPrecondition.shouldApplyDynamicColors(activity, theme)
      false
    }
    Timber.d("init: precondition, activity=$activity, theme=$theme, apply=$apply")
    apply
  }

  // SingularDeviceAttributionHandler
  override fun onDeviceAttributionInfoReceived(params: Map<String, Any?>) {
    val tracker = target as AttributionTracker
    Timber.d("onDeviceAttributionInfoReceived: keys=${params.keys}")
    // The lambda ignores the previous map and replaces it whole. Null values are dropped and each
    // key gains an attribution_ prefix, so {campaign=x, ad=null} becomes {attribution_campaign=x},
    // and keys from an earlier callback disappear.
    tracker.attributionData.update {
      params.filterValues { it != null }
        .mapKeys { "attribution_" + it.key }
        .mapValues { it.value.toString() }
    }
  }

  // NavigationBarView.OnItemSelectedListener
  override fun onNavigationItemSelected(item: MenuItem) =
    NavigationUI.onNavDestinationSelected(item, target as NavController)

  override fun onRefresh() = CustomContentViewImpl.refreshViewModel(target as CustomContentViewImpl)
}
