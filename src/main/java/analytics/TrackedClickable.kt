package analytics

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import com.ralvolia.core.analytics.AnalyticsManager

/**
 * Makes this element clickable; each click is reported as a tap on [target] with the item id
 * [itemId] gives, then [onClick] runs.
 */
fun Modifier.trackedClickable(target: String, itemId: () -> String?, onClick: () -> Unit): Modifier =
    clickable {
        AnalyticsManager.logTap(target, mapOf("item_id" to itemId()))
        onClick()
    }
