/*
 * Fills the available space with a background-colored lazy column that centers the prompt content
 * vertically and applies the caller's padding values inside that background. Its content lambda is
 * a PromptListContent held with remember and keyed on every value it carries, so a new content
 * object is built only when one of those values changes.
 */
package app.search.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class PromptScaffold(
  private val backgroundColor: Color,
  private val titleColor: Color,
  private val messageColor: Color,
  private val imageRes: Int,
  private val buttonColor: Color,
  private val onButtonClick: () -> Unit,
  private val buttonTextColor: Color,
) {
  @Composable
  operator fun invoke(paddingValues: PaddingValues) {
    // Background comes before padding in the chain, so the color also fills the padded margin.
    // Center arrangement places the items mid-screen while they are shorter than the column.
    LazyColumn(
      modifier = Modifier.Companion
        .fillMaxSize()
        .background(backgroundColor)
        .padding(paddingValues = paddingValues),
      verticalArrangement = Arrangement.Center,
      content = remember(
        titleColor,
        messageColor,
        imageRes,
        buttonColor,
        onButtonClick,
        buttonTextColor
      ) {
        // The click lambda is one of the remember keys, so passing a new lambda instance on each
        // recomposition yields a new content object every time.
        PromptListContent(
          titleColor = titleColor,
          messageColor = messageColor,
          imageRes = imageRes,
          buttonColor = buttonColor,
          buttonTextColor = buttonTextColor,
          onButtonClick = onButtonClick,
        )
      },
    )
  }
}
