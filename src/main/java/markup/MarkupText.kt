package markup

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml

/** [text] with its HTML markup (bold, italic, links...) applied, in the body text colour. */
@Composable
fun MarkupText(text: String, modifier: Modifier = Modifier) {
    val annotated = remember(text) { AnnotatedString.fromHtml(text) }
    Text(text = annotated, modifier = modifier, color = MaterialTheme.colorScheme.onBackground)
}
