package lornevan

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

import com.ralvolia.api.launcher.model.potd.LorneVan

/**
 * When i is 0, the content draws the column. Any other value wraps a fresh instance with i = 0
 * inside a Surface, so the outer instance never draws the column itself.
 */
class LorneVanLambda(
    val photo: LorneVan,
    val onDismiss: Function0<Unit>,
    val onDownload: Function0<Unit>,
    val i: Int
) {
    /**
     * content is a val assigned at construction, so callers invoke this lambda rather than the
     * class. Each call reads photo and the callbacks as they were passed in.
     */
    val content: @Composable () -> Unit = {
        val baseModifier = Modifier
        when (i) {
            0 -> {
                val columnModifier = baseModifier.fillMaxWidth()
                val verticalArrangement = Arrangement.Top
                val horizontalAlignment = Alignment.Start
                Column(columnModifier, verticalArrangement, horizontalAlignment) {
                    // Placeholder box instead of the remote image in inspection mode
                    if (LocalInspectionMode.current) {
                        // The placeholder has a fixed 160 dp height, so in inspection mode the
                        // layout height does not depend on the real image.
                        Box(baseModifier.fillMaxWidth().height(160.dp).background(Color.Blue, RectangleShape))
                    } else {
                        val imageModifier = baseModifier.fillMaxWidth()
                        // photo.title doubles as the content description. ContentScale.Fit keeps
                        // the whole image visible within the full width.
                        AsyncImage(photo.url, photo.title, imageModifier, contentScale = ContentScale.Fit)
                    }
                    val fillModifier = baseModifier.fillMaxWidth()
                    val padding = 16.dp
                    // padding is kept in a local so the text column and the button row share the
                    // same 16 value.
                    val textColumnModifier = fillModifier.padding(horizontal = padding, vertical = 8.dp)
                    Column(textColumnModifier, verticalArrangement, horizontalAlignment) {
                        val title = photo.title
                        val typography = MaterialTheme.typography
                        Text(title, style = typography.titleSmall)
                        // Copyright text linked to the copyright page
                        val link = LinkAnnotation.Url(photo.copyrightLink,
                                TextLinkStyles(SpanStyle(color = MaterialTheme.colorScheme.secondary,
                                        textDecoration = TextDecoration.Underline)))
                        val copyrightText = buildAnnotatedString {
                            withLink(link) {
                                append(photo.copyright)
                            }
                        }
                        Text(copyrightText, style = typography.bodySmall)
                    }
                    HorizontalDivider()
                    // align(Alignment.End) is available because the row sits directly in the outer
                    // Column's scope, which pushes the buttons to the end edge.
                    val rowModifier = baseModifier.padding(padding).align(Alignment.End)
                    // spacedBy(padding) puts the same 16 dp between the two buttons as around the
                    // row.
                    Row(rowModifier, Arrangement.spacedBy(padding), Alignment.CenterVertically) {
                        @Suppress("UNCHECKED_CAST")
                        val cancelContent = ButtonLambda.cancelTextButton as @Composable RowScope.() -> Unit
                        // Cancel is a text button and download a filled button.
                        TextButton(onDismiss, content = cancelContent)
                        @Suppress("UNCHECKED_CAST")
                        val downloadContent = ButtonLambda.downloadButton as @Composable RowScope.() -> Unit
                        // downloadButton holds index 1, so the filled button shows the fixed
                        // "Download" label.
                        Button(onDownload, content = downloadContent)
                    }
                }
            }

            else -> {
                val surfaceModifier = baseModifier.fillMaxWidth()
                val shapes = MaterialTheme.shapes
                // The surface takes the large shape and wraps a new LorneVanLambda with i = 0. It
                // passes along the same photo and callbacks.
                Surface(surfaceModifier, shapes.large, tonalElevation = AlertDialogDefaults.TonalElevation,
                        content = LorneVanLambda(photo, onDismiss, onDownload, 0).content)
            }
        }
    }
}
