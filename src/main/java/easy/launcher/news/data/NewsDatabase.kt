/*
 * Room database that holds articles, feeds and source items at schema version 7 and exposes them
 * through a single NewsDao.
 */
package easy.launcher.news.data

import androidx.room.Database
import androidx.room.RoomDatabase
import newsdata.NewsDao
import newsmodel.Article
import newsmodel.Feed
import newsmodel.SourceItem

@Database(entities = [Article::class, Feed::class, SourceItem::class], version = 7, exportSchema = false)
abstract class NewsDatabase : RoomDatabase() {
    abstract fun newsDao(): NewsDao
}
