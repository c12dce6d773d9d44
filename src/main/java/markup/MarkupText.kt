package markup

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign

/**
 * [text] with its HTML markup (bold, italic, links...) applied, in [color] (the body text colour
 * unless given), aligned by [textAlign] and cut after [maxLines] lines. The JVM name is plain so
 * that the review dialog's lowered Java (ReviewTextContent) can call it.
 */
@JvmName("MarkupText")
@Composable
fun MarkupText(
    text: String,
    color: Color = MaterialTheme.colorScheme.onBackground,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
) {
    val annotated = remember(text) { AnnotatedString.fromHtml(text) }
    Text(text = annotated, color = color, textAlign = textAlign, maxLines = maxLines)
}
