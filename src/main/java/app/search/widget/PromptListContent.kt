/*
 * Supplies the prompt list's content as a LazyListScope lambda: three keyed items, in order the
 * title and message, a decorative image, and the open-search button. It only forwards its colors,
 * image resource and click handler to PromptTitleItem and PromptButtonItem.
 */
package app.search.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/** Items of the prompt list: text, image and button. */
class PromptListContent(
  private val titleColor: Color,
  private val messageColor: Color,
  private val imageRes: Int,
  private val buttonColor: Color,
  private val onButtonClick: () -> Unit,
  private val buttonTextColor: Color,
) : (LazyListScope) -> Unit {
  override fun invoke(scope: LazyListScope) {
    // The three keys differ, as lazy list keys must be unique within one list.
    scope.item(key = "prompt_text") {
      PromptTitleItem(titleColor = titleColor, messageColor = messageColor)(this)
    }
    scope.item(key = "prompt_image") {
      // A null description leaves the image unannounced by accessibility services.
      Image(painter = painterResource(id = imageRes), contentDescription = null)
    }
    scope.item(key = "prompt_button") {
      PromptButtonItem(
        buttonColor = buttonColor,
        buttonTextColor = buttonTextColor,
        onClick = onButtonClick,
      )(this)
    }
  }
}
