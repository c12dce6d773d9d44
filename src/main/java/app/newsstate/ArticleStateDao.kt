package app.newsstate

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert

@Dao

interface ArticleStateDao {

    /**
     * Null when no row has this URL. The URL is the primary key, so at most one row matches.
     */
    @Query("SELECT * FROM article_state WHERE article_url = :articleUrl LIMIT 1")

    suspend fun getArticleState(articleUrl: String): ArticleStateEntity?


    @Upsert

    suspend fun upsertArticleState(articleState: ArticleStateEntity)

}
