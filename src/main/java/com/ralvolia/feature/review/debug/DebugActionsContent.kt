/*
 * Defines reusable composable content slots for the review debug screen: a functional interface
 * whose single composable invoke takes a scope of type S, plus four ready-made instances in the
 * companion. Three are typed for RowScope and each renders one fixed label. The hints instance is
 * typed for AnimatedVisibilityScope and lists which calls show a toast in debug builds. None of
 * the instances reads the scope it is given.
 */
package com.ralvolia.feature.review.debug

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

fun interface DebugActionsContent<S : Any> {
    @Composable
    operator fun invoke(scope: S)

    companion object {
        // @JvmField exposes each instance to Java callers as a static field rather than through a
        // getter.
        @JvmField
        val DEBUG_ACTIONS_SENTIMENT = DebugActionsContent<RowScope> {
            Text("Request Sentiment")
        }

        @JvmField
        val DEBUG_ACTIONS_MOCK_KEY = DebugActionsContent<RowScope> {
            Text("Mock Key Interaction")
        }

        @JvmField
        val DEBUG_ACTIONS_APP_REVIEW = DebugActionsContent<RowScope> {
            Text("Request App Review")
        }

        @JvmField
        val DEBUG_ACTIONS_HINTS = DebugActionsContent<AnimatedVisibilityScope> {
            Column {
                Text("In DEBUG builds only, the following function calls will display a toast:")
                // Each call-name line is padded 16dp on the start side only, which indents it
                // under the heading.
                Text("- onKeyInteraction()", modifier = Modifier.padding(16.dp, 0.dp, 0.dp, 0.dp))
                Text("- requestAppReview()", modifier = Modifier.padding(16.dp, 0.dp, 0.dp, 0.dp))
                Text("- requestSafeUserSentiment()", modifier = Modifier.padding(16.dp, 0.dp, 0.dp, 0.dp))
                Text("- requestUserSentiment()", modifier = Modifier.padding(16.dp, 0.dp, 0.dp, 0.dp))
            }
        }
    }
}
