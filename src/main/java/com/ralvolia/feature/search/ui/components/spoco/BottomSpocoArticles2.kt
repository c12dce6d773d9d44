/*
 * Adds each sponsored post as a lazy list item. Posts at even indexes are shown with b and posts
 * at odd indexes with e. Every item gets 12dp bottom padding and a click handler that opens the
 * post through SearchLinkOpener with the screen name. A faint divider separates items. An empty
 * list adds nothing.
 */
package com.ralvolia.feature.search.ui.components.spoco

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.amplitude.android.utilities.b
import com.amplitude.android.utilities.e
import com.ralvolia.core.search.data.model.SponsoredPost
import app.search.tabs.SearchLinkOpener

fun LazyListScope.bottomSpocoArticles2(
    spocoContent: List<SponsoredPost>,
    contentColor: Color,
    context: Context,
    screenName: String,
) {
    itemsIndexed(
        items = spocoContent,
        contentType = { index, _ ->
            // Even and odd rows use different article layouts
            if (index % 2 == 0) {
                LargeArticleType.INSTANCE
            } else {
                SmallArticleType.INSTANCE
            }
        },
    ) { index, post ->
        when (index % 2) {
            0 -> {
                b(
                    Modifier.padding(bottom = 12.dp),
                    post,
                    contentColor,
                    { SearchLinkOpener.openSponsoredPost(context, post, screenName) },
                )
            }
            else -> {
                e(
                    Modifier.padding(bottom = 12.dp),
                    post,
                    contentColor,
                    { SearchLinkOpener.openSponsoredPost(context, post, screenName) },
                )
            }
        }
        // There is no divider after the last item. With 3 posts, indexes 0 and 1 get a divider and
        // index 2 does not.
        if ((index + 1) != spocoContent.size) {
            HorizontalDivider(
                color = contentColor.copy(alpha = 0.2f),
            )
        }
    }
}
