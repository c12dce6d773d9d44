package common

import android.content.Context
import android.content.Intent
import com.ralvolia.feature.search.data.model.SponsoredPost
import com.ralvolia.feature.search.ui.article.WebArticleActivity
import io.ktor.util.pipeline.i_2

/** Names the old search's parts share. */
object LocationStore {
    /** The authority of the recent-search suggestions provider ("<package>.recentsearchsuggestions"). */
    fun getSearchSuggestionsAuthority(context: Context): String = i_2.s(context)

    /** Opens [post] as an article in the old search's WebArticleActivity (its "post" extra). */
    fun launchSponsoredPost(context: Context, post: SponsoredPost) {
        context.startActivity(Intent(context, WebArticleActivity::class.java).putExtra("post", post))
    }

    /** The old search's article screen for [post]; [fromPush] marks that a push opened it. */
    fun createWebArticleIntent(context: Context, post: SponsoredPost, fromPush: Boolean): Intent =
        Intent(context, WebArticleActivity::class.java).putExtra("post", post).putExtra("from_push", fromPush)
}
