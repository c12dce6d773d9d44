package click

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ralvolia.core.analytics.AnalyticsManager

/** A click handler, kept across recompositions, that reports a tap on [target] and then runs [onClick]. */
@Composable
fun rememberOnClick(target: String, onClick: () -> Unit): () -> Unit =
    remember(target, onClick) {
        {
            AnalyticsManager.logTap(target)
            onClick()
        }
    }
