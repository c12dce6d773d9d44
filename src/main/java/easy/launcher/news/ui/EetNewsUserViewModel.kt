/*
 * Gives the news UI access to stored articles and sources, either as one-shot suspend reads or as
 * LiveData that re-runs its query when the watched table changes. Most query methods build a
 * RoomSQLiteQuery over the DAO held by the repository and hand it to a QueryCallable. Suspend
 * reads run through CoroutinesRoom.execute, and LiveData runs through the database's invalidation
 * tracker. The other reads, the checks and every write go to the repository or DAO instead. The
 * ViewModel keeps no state besides the repository, so each call works on the database afresh.
 */
package easy.launcher.news.ui

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import data.NewsDao
import data.NewsRepository
import data.QueryCallable
import model.ArticleItem
import model.SourceItem
import model.SourceState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Writes that switch to Dispatchers.IO can be called from the main thread. markSeen, markUnseen
 * and the plain delegating reads run the repository call on the caller's context.
 */
@Keep
class EetNewsUserViewModel(
    private val newsRepository: NewsRepository
) : ViewModel() {

    suspend fun getNewsArticles(): List<ArticleItem> {
        val newsDao = newsRepository.newsDao
        // The second argument of acquire is the number of bind parameters, zero here because the
        // SQL has no placeholders.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM news_articles", 0)
        // The signal lets the running SQLite query be aborted when the calling coroutine is
        // cancelled. inTransaction is false, so no transaction wraps the read.
        val signal = DBUtil.createCancellationSignal()
        return CoroutinesRoom.execute(newsDao.database, false, signal, QueryCallable(newsDao, query, 6))
    }

    fun getNewsArticlesLiveData(): LiveData<List<ArticleItem>> {
        val newsDao = newsRepository.newsDao
        val query = RoomSQLiteQuery.acquire("SELECT * FROM news_articles", 0)
        // The LiveData re-runs the query each time news_articles is invalidated while it has
        // active observers.
        return newsDao.database.invalidationTracker
            .createLiveData(arrayOf("news_articles"), false, QueryCallable(newsDao, query, 7))
    }

    /**
     * The one-shot read goes through the repository, whereas the LiveData version below queries
     * the DAO directly.
     */
    suspend fun getSeenNewsArticles() = newsRepository.getSeenArticles()

    fun getSeenNewsArticlesLiveData(): LiveData<List<ArticleItem>> {
        val newsDao = newsRepository.newsDao
        val query = RoomSQLiteQuery.acquire("SELECT * FROM news_articles WHERE seen = 1", 0)
        // Invalidation is per table, so any write to news_articles re-runs this filtered query,
        // even one that touches only unseen articles.
        return newsDao.database.invalidationTracker
            .createLiveData(arrayOf("news_articles"), false, QueryCallable(newsDao, query, 13))
    }

    suspend fun getReadNewsArticles() = newsRepository.getReadArticles()

    fun getReadNewsArticlesLiveData(): LiveData<List<ArticleItem>> {
        val newsDao = newsRepository.newsDao
        val query = RoomSQLiteQuery.acquire("SELECT * FROM news_articles WHERE read = 1", 0)
        return newsDao.database.invalidationTracker
            .createLiveData(arrayOf("news_articles"), false, QueryCallable(newsDao, query, 10))
    }

    suspend fun getFollowedNewsArticles(): List<ArticleItem> {
        val newsDao = newsRepository.newsDao
        // seen, read and followed are compared with 1, so these flags are held as integers in the
        // table.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM news_articles WHERE followed = 1", 0)
        val signal = DBUtil.createCancellationSignal()
        return CoroutinesRoom.execute(newsDao.database, false, signal, QueryCallable(newsDao, query, 15))
    }

    fun getFollowedNewsArticlesLiveData(): LiveData<List<ArticleItem>> {
        val newsDao = newsRepository.newsDao
        val query = RoomSQLiteQuery.acquire("SELECT * FROM news_articles WHERE followed = 1", 0)
        return newsDao.database.invalidationTracker
            .createLiveData(arrayOf("news_articles"), false, QueryCallable(newsDao, query, 16))
    }

    suspend fun getFollowedNewsSources(): List<SourceItem> {
        val state = SourceState.FOLLOWED
        val newsDao = newsRepository.newsDao
        // The stored allowState text must match what NewsDao.allowStateToString produces for
        // FOLLOWED, or no rows come back.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM news_sources WHERE allowState = ?", 1)
        query.bindString(1, NewsDao.allowStateToString(state))
        val signal = DBUtil.createCancellationSignal()
        return CoroutinesRoom.execute(newsDao.database, false, signal, QueryCallable(newsDao, query, 0))
    }

    /**
     * Uses the DAO's own LiveData query for the same state that the suspend version binds by hand.
     */
    fun getFollowedNewsSourcesLiveData(): LiveData<List<SourceItem>> =
        newsRepository.newsDao.getSourcesByAllowStateLiveData(SourceState.FOLLOWED)

    suspend fun getBlockedNewsSources(): List<SourceItem> {
        val state = SourceState.BLOCKED
        val newsDao = newsRepository.newsDao
        val query = RoomSQLiteQuery.acquire("SELECT * FROM news_sources WHERE allowState = ?", 1)
        // Same query as getFollowedNewsSources, with BLOCKED bound instead.
        query.bindString(1, NewsDao.allowStateToString(state))
        val signal = DBUtil.createCancellationSignal()
        return CoroutinesRoom.execute(newsDao.database, false, signal, QueryCallable(newsDao, query, 0))
    }

    fun getBlockedNewsSourcesLiveData(): LiveData<List<SourceItem>> =
        newsRepository.newsDao.getSourcesByAllowStateLiveData(SourceState.BLOCKED)

    suspend fun getMostClickedNewsSources(): List<SourceItem> {
        val newsDao = newsRepository.newsDao
        // Sources never clicked are left out, and the rest come highest count first: counts 5, 0
        // and 2 give the source with 5, then the source with 2.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM news_sources WHERE clickCount > 0 ORDER BY clickCount DESC",
            0
        )
        val signal = DBUtil.createCancellationSignal()
        return CoroutinesRoom.execute(newsDao.database, false, signal, QueryCallable(newsDao, query, 3))
    }

    fun getMostClickedNewsSourcesLiveData(): LiveData<List<SourceItem>> {
        val newsDao = newsRepository.newsDao
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM news_sources WHERE clickCount > 0 ORDER BY clickCount DESC",
            0
        )
        return newsDao.database.invalidationTracker
            .createLiveData(arrayOf("news_sources"), false, QueryCallable(newsDao, query, 4))
    }

    /**
     * These checks pass the id to the repository and return its answer unchanged.
     */
    suspend fun isSeenNewsArticle(id: Int) = newsRepository.isSeenArticle(id)
    suspend fun isReadNewsArticle(id: Int) = newsRepository.isReadArticle(id)
    suspend fun isFollowedNewsArticle(id: Int) = newsRepository.isFollowedArticle(id)

    suspend fun isFollowedSource(id: Int) = newsRepository.isFollowedSource(id)
    suspend fun isBlockedSource(id: Int) = newsRepository.isBlockedSource(id)

    suspend fun markSeen(article: ArticleItem) = newsRepository.markSeen(article, true)
    suspend fun markUnseen(article: ArticleItem) = newsRepository.markSeen(article, false)
    suspend fun markRead(article: ArticleItem) =
        withContext(Dispatchers.IO) { newsRepository.markRead(article, true) }

    suspend fun markUnread(article: ArticleItem) =
        withContext(Dispatchers.IO) { newsRepository.markRead(article, false) }

    suspend fun markFollowed(article: ArticleItem) =
        withContext(Dispatchers.IO) { newsRepository.markFollowed(article, true) }

    suspend fun markUnfollowed(article: ArticleItem) =
        withContext(Dispatchers.IO) { newsRepository.markFollowed(article, false) }

    /**
     * These overloads take a SourceItem and so act on a source, not an article.
     */
    suspend fun markFollowed(newsSource: SourceItem) =
        withContext(Dispatchers.IO) { newsRepository.markFollowed(newsSource, true) }

    suspend fun markUnfollowed(newsSource: SourceItem) =
        withContext(Dispatchers.IO) { newsRepository.markFollowed(newsSource, false) }

    suspend fun markBlocked(newsSource: SourceItem) =
        withContext(Dispatchers.IO) { newsRepository.markBlocked(newsSource, true) }

    suspend fun markUnblocked(newsSource: SourceItem) =
        withContext(Dispatchers.IO) { newsRepository.markBlocked(newsSource, false) }

    /**
     * Reads by source.id, whereas the write methods below take the whole SourceItem.
     */
    suspend fun getClickCount(source: SourceItem) = newsRepository.getClickCount(source.id)

    suspend fun incrementClickCount(source: SourceItem) =
        withContext(Dispatchers.IO) { newsRepository.incrementClickCount(source) }

    suspend fun setClickCount(
        source: SourceItem,
        count: Int
    ) = withContext(Dispatchers.IO) { newsRepository.setClickCount(source, count) }

    /**
     * Same as setClickCount(source, 0). Afterwards the source drops out of the most-clicked
     * queries, which need clickCount above 0.
     */
    suspend fun resetClickCount(
        source: SourceItem
    ) = withContext(Dispatchers.IO) { newsRepository.setClickCount(source, 0) }

    suspend fun getAllowState(source: SourceItem) = newsRepository.getAllowState(source.id)

    /**
     * The followed and blocked source queries above filter on the state stored here.
     */
    suspend fun setAllowState(
        source: SourceItem,
        state: SourceState
    ) = withContext(Dispatchers.IO) { newsRepository.setAllowState(source, state) }
}
