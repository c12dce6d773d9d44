package reactions

import androidx.lifecycle.LiveData

/**
 * Stored reactions the user gave to sponsored posts.
 */
interface ReactionsDao {
    /** The reactions stored for the post [postUid], newest first. */
    fun reactionsFor(postUid: String): LiveData<List<ArticleReaction>>

    /** Stores [reaction], replacing the one stored for the same uid. */
    suspend fun insert(reaction: ArticleReaction)
}
