package common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.deeplink.article.BundleInitializer
import com.ralvolia.feature.search.data.model.SponsoredPost
import com.ralvolia.feature.search2.ui.post.SponsoredPostActivity
import io.ktor.util.pipeline.i_2

/** Names the old search's parts share. */
object LocationStore {
    /** The authority of the recent-search suggestions provider ("<package>.recentsearchsuggestions"). */
    fun getSearchSuggestionsAuthority(context: Context): String = i_2.s(context)

    /**
     * The sponsored-article screen for [post], as the current deep-link handler opens it;
     * [fromPush] marks that a push opened it.
     */
    fun createWebArticleIntent(context: Context, post: SponsoredPost, fromPush: Boolean): Intent =
        Intent(context, SponsoredPostActivity::class.java).putExtras(
            Bundle().also(
                BundleInitializer(
                    com.ralvolia.core.search.data.model.SponsoredPost(post.uid, post.affiliate),
                    if (fromPush) 0 else 1
                )
            )
        )
}
