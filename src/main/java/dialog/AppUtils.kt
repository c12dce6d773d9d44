package dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.input.KoinContainer
import com.ralvolia.feature.review.dialog.domain.models.HorizontalPagerItemModel
import reviewpager.ReviewDialogImagePage

/** Layouts of the review dialog's help screens. */
object AppUtils {
    /**
     * The layout the step-by-step help screens share: a back header reading [title] above a
     * horizontal pager with one page per step of [steps].
     */
    @JvmStatic
    @Composable
    fun ReviewDialog(
        modifier: Modifier,
        title: String,
        steps: List<HorizontalPagerItemModel>,
        onBackPressed: () -> Unit,
    ) {
        Surface(color = MaterialTheme.colorScheme.background) {
            Column(modifier = modifier.fillMaxSize()) {
                KoinContainer.backHeader(Modifier, title, onBackPressed)
                val pagerState = rememberPagerState { steps.size }
                HorizontalPager(state = pagerState, modifier = Modifier.fillMaxWidth().weight(1f)) { page ->
                    ReviewDialogImagePage(null, steps[page])
                }
            }
        }
    }
}
