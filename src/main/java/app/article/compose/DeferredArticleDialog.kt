/*
 * Builds the sheet's view as a ComposeView and reads the article during composition. It then hands
 * two remembered actions to ReadFullArticleContent. That composable lays out one scrolling column:
 * a heading, an optional image, the article title, an optional summary, a source and date line,
 * then the two buttons.
 */
package app.article.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.os.BundleCompat
import ads.nativead.DispatchAction
import app.ads.DeferredAction
import app.article.model.Article
import app.resources.StringIds
import coil.compose.AsyncImage
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvolia.core.ui.recyclerview.loop.helpers.ViewUtils2

/**
 * Sheet offering to read a deferred article in full. The article comes from the arguments under
 * "article"; Continue opens it in a custom tab and dismisses, Cancel only dismisses. Without an
 * article the sheet stays empty.
 */
class DeferredArticleDialog : BottomSheetDialogFragment() {

    /**
     * No layout is inflated; the returned ComposeView composes its content once it is attached.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            ViewUtils2.ThemedContainer(false) {
                // BundleCompat picks the typed or untyped getParcelable for the running API level.
                // Missing arguments or a missing "article" key both give null.
                val article = arguments?.let { BundleCompat.getParcelable(it, "article", Article::class.java) }
                if (article != null) {
                    // The action is keyed on the article, so a different article builds a new one.
                    // onCancel has no key and keeps one instance for as long as it stays composed.
                    val onContinue = remember(article) { DispatchAction(3, this@DeferredArticleDialog, article) }
                    val onCancel = remember { DeferredAction(this@DeferredArticleDialog, 14) }
                    // Both actions are called as functions; the lambdas adapt them to the plain ()
                    // -> Unit callbacks that the content takes.
                    ReadFullArticleContent(article, { onContinue() }, { onCancel() })
                }
            }
        }
    }
}

/**
 * Holds no state of its own; every value comes from article, and the two callbacks run only when
 * their buttons are clicked.
 */
@Composable
fun ReadFullArticleContent(article: Article, onContinue: () -> Unit, onCancel: () -> Unit) {
    // 24 is both the outer padding and the gap above the Continue button.
    val padding = 24.dp
    // Padding is applied before verticalScroll, so the 24dp border stays fixed while the content
    // scrolls inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(padding)
            .verticalScroll(rememberScrollState()),
    ) {
        Text(
            text = stringResource(StringIds.dialog_read_full_article_title),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge,
        )
        Spacer(Modifier.height(16.dp))
        // The image and its spacer appear only for a non-empty URL.
        val url = article.imageUrl
        if (!url.isNullOrEmpty()) {
            // The image fills the width at 180dp high, is cropped to fill, and its corners are
            // clipped to 8dp; it has no content description.
            AsyncImage(
                model = url,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(180.dp)
                    .clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop,
            )
            Spacer(Modifier.height(16.dp))
        }
        Text(
            text = article.getTrimmedTitle(),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium,
        )
        // A blank description gives no summary and no spacer.
        val summary = article.description?.trim()?.takeIf { it.isNotEmpty() }
        if (summary != null) {
            Spacer(Modifier.height(8.dp))
            // Long summaries stop after two lines and end in an ellipsis.
            Text(
                text = summary,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        Spacer(Modifier.height(8.dp))
        // Empty parts are dropped before joining. For example, "Local News" and "3h" give "Local
        // News · 3h", and "Local News" with "" gives "Local News". Both empty leave an empty line,
        // while the spacer above it stays.
        Text(
            text = listOf(article.source.name, article.getRelativeDate()).filter { it.isNotEmpty() }.joinToString(" · "),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
        Spacer(Modifier.height(padding))
        Button(
            onClick = onContinue,
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
        ) {
            Text(stringResource(StringIds.dialog_read_full_article_continue))
        }
        // Cancel is a lighter text button centered under the full-width Continue button.
        TextButton(
            onClick = onCancel,
            modifier = Modifier.align(Alignment.CenterHorizontally),
        ) {
            Text(stringResource(StringIds.dialog_read_full_article_cancel))
        }
    }
}
