/*
 * Draws one page of a help pager: a centered line that numbers the step, then the step's image
 * scaled to the page width when the item has one. The HorizontalPagerItemModel supplies the number
 * as id, the string as textResId and the drawable as image.
 */
@file:JvmName("ReviewPagerKt")

package reviewpager

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ralvolia.feature.review.dialog.domain.models.HorizontalPagerItemModel

/**
 * One page of a step-by-step help screen: the step's number and text, above its image when it has
 * one.
 */
@Composable
fun ReviewDialogImagePage(modifier: Modifier?, item: HorizontalPagerItemModel) {
    // A null modifier falls back to the empty Modifier, so the full-size fill and 16 dp padding
    // always apply; the children are spaced 16 dp apart.
    Column(
        modifier = (modifier ?: Modifier).fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // For id 2 and the text "Tap Reset", the line reads "2. Tap Reset".
        Text(
            text = "${item.id}. ${stringResource(item.textResId)}",
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
        )
        // With no image the page holds only the text; the image has a null content description, so
        // screen readers treat it as decorative.
        item.image?.let { image ->
            Image(
                painter = painterResource(image),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )
        }
    }
}
