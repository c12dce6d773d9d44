package reactions

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import app.cache.queries.DatabaseTask

/**
 * ReactionsDao on the article_reactions table of Search2Database. The row is read with the shared
 * uid query in DatabaseTask; the LiveData re-runs it whenever the table changes.
 */
class ReactionsDao_Impl(
    private val db: RoomDatabase,
) : ReactionsDao {

    override fun reactionsFor(postUid: String): LiveData<List<ArticleReaction>> =
        db.invalidationTracker.createLiveData(arrayOf("article_reactions"), false) { connection ->
            listOfNotNull(DatabaseTask(postUid, 22)(connection) as ArticleReaction?)
        }
}
