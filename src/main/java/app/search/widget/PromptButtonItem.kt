/*
 * Draws the prompt list's call-to-action as one lazy list item: a full-width button with 16 dp
 * side insets, filled with the given container color, whose label uses the theme's labelLarge
 * style tinted with the given text color. Fixed gaps sit above and below it. The colors and click
 * handler are set at construction, and PromptListContent builds an instance inside its button item
 * and invokes it with that item's scope.
 */
package app.search.widget

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

class PromptButtonItem(
  private val buttonColor: Color,
  private val buttonTextColor: Color,
  private val onClick: () -> Unit,
) {
  @Composable
  operator fun invoke(lazyItemScope: LazyItemScope) {
    // This 12 dp gap and the 16 dp one below belong to the same list item, so they scroll with the
    // button and share its key.
    Spacer(modifier = Modifier.Companion.height(12.dp))
    // Only the container color is overridden; every other button color comes from ButtonDefaults,
    // and the label color is set through the text style instead.
    Button(
      onClick = onClick,
      modifier = Modifier.Companion
        .fillMaxWidth()
        .padding(horizontal = 16.dp),
      colors = ButtonDefaults.buttonColors(
        containerColor = buttonColor,
      ),
    ) {
      // Copying labelLarge changes only its color, so the theme's size and weight are kept.
      Text(
        text = stringResource(R.string.feature_search_aw_open_search),
        style = MaterialTheme.typography.labelLarge.copy(color = buttonTextColor),
      )
    }
    Spacer(modifier = Modifier.Companion.height(16.dp))
  }
}
