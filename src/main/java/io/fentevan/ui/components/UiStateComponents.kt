@file:JvmName("UiStateComponentsKt")

package io.fentevan.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ralvolia.core.ui.state.ErrorUiState
import com.ralvolia.core.ui.state.LoadingState
import com.ralvolia.core.ui.state.UiState
import com.ralvolia.core.ui.state.UiStateSuccess

/**
 * Shows [state]: its data through [content] on success (and while loading when the loading state
 * still holds the last data), a progress indicator while loading without data, and on error
 * [errorMessage] (else the error's own message), [errorDetail] when given and a "Retry" button
 * that calls [onRetry] (or the error state's own retry).
 */
@Composable
fun <T> UiStateContent(
    state: UiState<T>,
    modifier: Modifier = Modifier,
    errorMessage: String? = null,
    errorDetail: String? = null,
    onRetry: (() -> Unit)? = null,
    content: @Composable (T) -> Unit,
) {
    Box(modifier) {
        when (state) {
            is UiStateSuccess -> content(state.data)
            is LoadingState -> {
                val last = state.last
                if (last != null) {
                    content(last)
                } else {
                    Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator()
                    }
                }
            }
            is ErrorUiState -> {
                Column(
                    Modifier.fillMaxWidth().padding(16.dp).align(Alignment.Center),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(errorMessage ?: state.message.orEmpty(), textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyLarge)
                    if (errorDetail != null) {
                        Text(errorDetail, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodySmall)
                    }
                    val retry = onRetry ?: state.retry
                    if (retry != null) {
                        TextButton(onClick = retry) { Text("Retry") }
                    }
                }
            }
        }
    }
}

/**
 * [UiStateContent] whose content is a lowered body made by [onContent] and invoked with the data,
 * the composer and no changed flags; [toastFailedToSearch] is the error text, [onRefresh] the retry.
 */
@Composable
fun <T> ContentState(
    uiState: UiState<T>,
    toastFailedToSearch: String,
    onRefresh: () -> Unit,
    modifier: Modifier,
    onContent: () -> (Any?, Any?, Any?) -> Any?,
) {
    UiStateContent(uiState, modifier, toastFailedToSearch, onRetry = onRefresh) { data ->
        onContent()(data, currentComposer, 0)
    }
}
