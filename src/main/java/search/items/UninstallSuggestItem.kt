/*
 * Suggestion row offering to uninstall the app; its title is formatted with the app's own label
 * from applicationInfo, and it is tinted with the theme's error color.
 */
package search.items

import adapter.AdapterItem
import android.content.Context
import app.res.Drawables
import app.search.res.FeatureSearchStrings
import com.google.firebase.analytics.FirebaseAnalytics

internal class UninstallSuggestItem(context: Context) :
    SuggestItem(
        title = context.getString(
            FeatureSearchStrings.feature_search2_suggest_uninstall,
            context.getString(context.applicationInfo.labelRes)
        ),
        iconRes = Drawables.ic_baseline_remove_circle_24,
        tintAttr = com.google.android.material.R.attr.colorError
    ) {
    /**
     * Every instance shares the same icon and tint, so two rows differ only when the titles built
     * from their contexts differ.
     */
    override fun isContentTheSame(other: AdapterItem): Boolean {
        return other is UninstallSuggestItem && super.isContentTheSame(other)
    }

    override fun getAnalyticsParams(): Map<String, Any> {
        // A fixed ID, because the title depends on the context's resources.
        return mapOf(
            FirebaseAnalytics.Param.ITEM_ID to "uninstall"
        )
    }
}
