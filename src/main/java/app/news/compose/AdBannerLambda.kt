package app.news.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralvolia.core.ads.compose.NativeAd

@Composable
fun AdBannerLambda(adUnitId: String, screenName: String, position: Int) {
    // Fills the row width; 8dp above and below separates the ad from neighbouring items.
    // The medium native ad layout (style 0); the position is not part of the ad request.
    NativeAd(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        adUnitId = adUnitId,
        location = screenName,
        style = 0,
    )
}

/** The ad banner as a composable value, which the lowered holder NavHeaderLambdas wraps. */
object AdBannerLambda {
    @JvmField
    val instance: @Composable (String, String, Int) -> Unit = { adUnitId, screenName, position ->
        AdBannerLambda(adUnitId, screenName, position)
    }
}
