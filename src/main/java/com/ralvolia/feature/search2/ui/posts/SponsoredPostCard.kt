package com.ralvolia.feature.search2.ui.posts

import androidx.compose.runtime.Composable
import app.sponsored.SponsoredPostItem
import com.ralvolia.core.search.data.model.SponsoredPost

/**
 * One post of the sponsored posts list as DispatchingLambda (kind 4) names it, written from that
 * caller: the tree's card [SponsoredPostItem] (SearchCardContent kind 0: affiliate icon and name,
 * headline, image). A tap goes through [SponsoredPostsActivity.onPostClicked] with the row's
 * [position].
 */
@Composable
fun SponsoredPostCard(post: SponsoredPost, activity: SponsoredPostsActivity, position: Int = 0) {
    SponsoredPostItem(post) { SponsoredPostsActivity.onPostClicked(activity, post, position) }
}
