/*
 * Draws the prompt's headline and explanatory message as one lazy list item. Each is a string
 * resource indented 16 dp on both sides and styled from the theme's headlineMedium or bodyLarge
 * with the color given at construction. A 16 dp gap sits above the headline, and no gap separates
 * headline from message.
 */
package app.search.widget

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

class PromptTitleItem(
  private val titleColor: Color,
  private val messageColor: Color,
) {
  @Composable
  operator fun invoke(lazyItemScope: LazyItemScope) {
    // This gap is the item's top margin above the headline.
    Spacer(
      modifier = Modifier.Companion.height(16.dp)
    )
    // The style copy changes only the color, keeping the theme's font size and weight.
    Text(
      text = stringResource(R.string.feature_search_aw_prompt_title),
      modifier = Modifier.Companion.padding(horizontal = 16.dp),
      style = MaterialTheme.typography.headlineMedium.copy(color = titleColor),
    )
    Text(
      text = stringResource(R.string.feature_search_aw_prompt_message),
      modifier = Modifier.Companion.padding(horizontal = 16.dp),
      style = MaterialTheme.typography.bodyLarge.copy(color = messageColor),
    )
  }
}
