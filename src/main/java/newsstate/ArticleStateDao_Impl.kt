/*
 * Implements the article-state DAO on a Room database. Plain reads run as read-only suspending
 * calls outside a transaction, and single writes run writable inside one. The mark operations run
 * the interface's own bodies inside a transaction. The bookmarked list is a Flow that re-runs its
 * query whenever article_state is invalidated, so a committed write to that table pushes a fresh
 * list to collectors.
 */
package newsstate

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import app.cache.queries.DatabaseTask
import app.database.EntityWriteAdapter
import app.database.MultiEntityInsertAdapter
import app.di2.AppDefinitionsLambda
import app.newsstate.ArticleStateDao
import app.newsstate.ArticleStateEntity
import kotlinx.coroutines.flow.Flow

/**
 * ArticleStateDao on the article_state table of NewsStateDatabase. The queries are the shared
 * ones in DatabaseTask and AppDefinitionsLambda; the upsert inserts and, on a key clash, updates.
 */
@Suppress("UNCHECKED_CAST")
class ArticleStateDao_Impl(
    val db: RoomDatabase,
) : ArticleStateDao {

    /**
     * Built once per DAO instance and reused by each upsertArticleState call.
     */
    private val upsertAdapter = EntityUpsertAdapter<Any>(MultiEntityInsertAdapter(3), EntityWriteAdapter(4))

    /**
     * Read-only with no transaction (second and third arguments); the nullable cast passes a null
     * result through as null.
     */
    override suspend fun getArticleState(articleUrl: String): ArticleStateEntity? =
        performSuspending(db, true, false, DatabaseTask(articleUrl, 2)) as ArticleStateEntity?

    override suspend fun upsertArticleState(articleState: ArticleStateEntity) {
        // Writable and in a transaction, so the insert attempt and any fallback update commit
        // together or not at all.
        performSuspending(db, false, true) { connection -> upsertAdapter.upsert(connection, articleState) }
    }

    override suspend fun markSeen(articleUrl: String) {
        // super runs the ArticleStateDao interface's own body; wrapping it here keeps all of that
        // body's statements in one transaction.
        performInTransactionSuspending(db) { super.markSeen(articleUrl) }
    }

    override suspend fun markRead(articleUrl: String) {
        // Same pattern as markSeen: the interface body runs inside one transaction.
        performInTransactionSuspending(db) { super.markRead(articleUrl) }
    }

    override suspend fun markBookmarked(
        articleUrl: String,
        title: String?,
        imageUrl: String?,
        sourceName: String?,
        sourceIconUrl: String?,
        datePublished: Long,
        bookmarked: Boolean,
    ) {
        // All seven values go unchanged to the interface body, which runs inside one transaction.
        performInTransactionSuspending(db) {
            super.markBookmarked(articleUrl, title, imageUrl, sourceName, sourceIconUrl, datePublished, bookmarked)
        }
    }

    /**
     * The three url lists are one-shot read-only queries; unlike getBookmarkedArticles they do not
     * follow later changes.
     */
    override suspend fun getSeenArticleUrls(): List<String> =
        performSuspending(db, true, false, AppDefinitionsLambda(17)) as List<String>

    override suspend fun getReadArticleUrls(): List<String> =
        performSuspending(db, true, false, AppDefinitionsLambda(13)) as List<String>

    override suspend fun getBookmarkedArticleUrls(): List<String> =
        performSuspending(db, true, false, AppDefinitionsLambda(15)) as List<String>

    /**
     * The table list makes the flow run the query again after any committed write to
     * article_state.
     */
    override fun getBookmarkedArticles(): Flow<List<ArticleStateEntity>> =
        createFlow(db, false, arrayOf("article_state")) { connection ->
            AppDefinitionsLambda(18)(connection) as List<ArticleStateEntity>
        }

    override suspend fun deleteAll() {
        // Runs as a write inside a transaction; the task's result is discarded.
        performSuspending(db, false, true, AppDefinitionsLambda(14))
    }
}
