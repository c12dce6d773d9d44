package reactions

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One reaction per article uid, stored in article_reactions with the time it was given. */
@Entity(tableName = "article_reactions")
data class ArticleReaction(
    @PrimaryKey
    val uid: String,
    val reaction: String,
    val date: Long
)
