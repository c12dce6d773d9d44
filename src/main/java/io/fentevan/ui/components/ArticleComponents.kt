@file:JvmName("ArticleComponents")

package io.fentevan.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.ralvolia.news.launcher.R

/** The full-width button under a list that asks for more: [text], or "Load more" when null. */
@Composable
fun LoadMoreButton(modifier: Modifier = Modifier, text: String? = null, onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = modifier.fillMaxWidth()) {
        Text(text ?: stringResource(R.string.news_load_more))
    }
}
