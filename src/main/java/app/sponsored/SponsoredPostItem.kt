package app.sponsored

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.news.ui.SearchCardContent
import com.ralvolia.core.search.data.model.SponsoredPost

/** A sponsored post as a card (affiliate, headline and image); a tap on the card calls [onClick]. */
@Composable
fun SponsoredPostItem(post: SponsoredPost, onClick: () -> Unit) {
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        SearchCardContent(post, 0)(null)
    }
}
