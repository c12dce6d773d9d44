/*
 * Opens search links and sponsored posts. Links open in a Custom Tab coloured from the current
 * theme attributes, with the page title, a hiding URL bar and a search bar, and a fallback is
 * passed for when the tab cannot be shown. A sponsored post whose target is "app" opens an in-app
 * activity instead. A successful sponsored open logs a click event, while any throwable logs an
 * error event and shows a toast.
 */
package app.search.tabs

import analytics.Analytics
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.widget.Toast
import app.deeplink.article.BundleInitializer
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import com.amplitude.android.utilities.f_2
import com.ralvolia.core.customtabs.CustomTabsActionViewFallback
import com.ralvolia.core.customtabs.CustomTabsActivityHelper
import com.ralvolia.core.customtabs.ext.withSearchBar
import com.ralvolia.core.search.data.model.SponsoredPost
import com.ralvolia.core.theme.ThemeAttrs
import com.ralvolia.feature.search2.ui.post.SponsoredPostActivity
import strings.AdStrings

internal object SearchLinkOpener {

    fun openInCustomTab(context: Context, uri: Uri) {
        // Scheme 0 follows the system light or dark mode. Scheme 1 (light) uses the primary colour
        // and scheme 2 (dark) uses the surface colour. OR-ing with Color.BLACK sets the alpha byte
        // to 0xFF so the bars are opaque: 0x00336699 becomes 0xFF336699.
        CustomTabsIntent.Builder()
            .setColorScheme(0)
            .setColorSchemeParams(
                1,
                CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(ThemeAttrs.getColorPrimary(context) or Color.BLACK)
                    .setNavigationBarColor(ThemeAttrs.getColorPrimary(context) or Color.BLACK).build()
            )
            .setColorSchemeParams(
                2,
                CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(ThemeAttrs.getColorSurface(context) or Color.BLACK)
                    .setNavigationBarColor(ThemeAttrs.getColorSurface(context) or Color.BLACK).build()
            )
            // Show the page title in the toolbar
            .setShowTitle(true)
            .setUrlBarHidingEnabled(true)
            .withSearchBar(context)
            .build()
            .let { customTabIntent ->
                CustomTabsActivityHelper.openCustomTab(
                    context,
                    customTabIntent,
                    uri,
                    CustomTabsActionViewFallback()
                )
            }
    }

    fun openSponsoredPost(context: Context, post: SponsoredPost, startFrom: String) {
        try {
            // The match ignores case, so "App" or "APP" also opens the in-app activity.
            if (post.target.lowercase() == "app") {
                f_2.a0(SponsoredPostActivity::class, context, BundleInitializer(post, 1))
            } else {
                val uri = Uri.parse(post.link)
                openInCustomTab(context, uri)
            }
            // Reached only when opening did not throw, so a click is logged only for a post that
            // opened.
            Analytics.get(context).logEvent(
                "spoco_click"
            ) { put("start_from", startFrom); put("uid", post.uid); put("affiliate", post.affiliate) }
        } catch (t: Throwable) {
            Analytics.get(context).logEvent(
                "spoco_error"
            ) { put("error", t.message); put("uid", post.uid) }
            Toast.makeText(context, AdStrings.toast_an_error_occurred, Toast.LENGTH_SHORT)
                .show()
        }
    }


}
