package app.newsstate

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao

interface ArticleStateDao {

    /**
     * Null when no row has this URL. The URL is the primary key, so at most one row matches.
     */
    @Query("SELECT * FROM article_state WHERE article_url = :articleUrl LIMIT 1")

    suspend fun getArticleState(articleUrl: String): ArticleStateEntity?


    @Upsert

    suspend fun upsertArticleState(articleState: ArticleStateEntity)


    /** Sets is_seen on the row for this URL, creating the row when there is none. */
    @Transaction
    suspend fun markSeen(articleUrl: String) {
        val existing = getArticleState(articleUrl)
        upsertArticleState(existing?.copy(isSeen = true) ?: ArticleStateEntity(articleUrl = articleUrl, isSeen = true))
    }

    /** Sets is_read on the row for this URL, creating the row when there is none. */
    @Transaction
    suspend fun markRead(articleUrl: String) {
        val existing = getArticleState(articleUrl)
        upsertArticleState(existing?.copy(isRead = true) ?: ArticleStateEntity(articleUrl = articleUrl, isRead = true))
    }

    /**
     * Stores the bookmark flag together with the article's display fields, so a bookmarked row
     * can later be shown without the article itself. Read and seen flags of an existing row stay.
     */
    @Transaction
    suspend fun markBookmarked(
        articleUrl: String,
        title: String?,
        imageUrl: String?,
        sourceName: String?,
        sourceIconUrl: String?,
        datePublished: Long,
        bookmarked: Boolean,
    ) {
        val existing = getArticleState(articleUrl)
        upsertArticleState(
            existing?.copy(
                isBookmarked = bookmarked,
                title = title,
                imageUrl = imageUrl,
                datePublished = datePublished,
                sourceName = sourceName,
                sourceIconUrl = sourceIconUrl,
            ) ?: ArticleStateEntity(
                articleUrl = articleUrl,
                isBookmarked = bookmarked,
                title = title,
                imageUrl = imageUrl,
                datePublished = datePublished,
                sourceName = sourceName,
                sourceIconUrl = sourceIconUrl,
            )
        )
    }

    /** Null when no row has this URL. */
    suspend fun isBookmarked(articleUrl: String): Boolean? = getArticleState(articleUrl)?.isBookmarked

    @Query("SELECT article_url FROM article_state WHERE is_seen = 1")
    suspend fun getSeenArticleUrls(): List<String>

    @Query("SELECT article_url FROM article_state WHERE is_read = 1")
    suspend fun getReadArticleUrls(): List<String>

    @Query("SELECT article_url FROM article_state WHERE is_bookmarked = 1")
    suspend fun getBookmarkedArticleUrls(): List<String>

    /** Emits again whenever article_state changes. */
    @Query("SELECT * FROM article_state WHERE is_bookmarked = 1 ORDER BY rowid ASC")
    fun getBookmarkedArticles(): Flow<List<ArticleStateEntity>>

    /** Bookmarked rows are kept. */
    @Query("DELETE FROM article_state WHERE is_bookmarked = 0")
    suspend fun deleteAll()

}
