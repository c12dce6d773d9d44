/*
 * Implements the source-preference DAO on a Room database. Reads run read-only outside a
 * transaction. Single writes run writable inside one. Follow, unfollow, block and unblock run the
 * interface's own bodies inside a transaction. The followed and blocked lists are Flows tied to
 * source_preference, so they emit again after writes to that table.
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
import app.newsstate.SourcePreferenceDao
import app.newsstate.SourcePreferenceEntity
import kotlinx.coroutines.flow.Flow

/**
 * SourcePreferenceDao on the source_preference table of NewsStateDatabase. The queries are the
 * shared ones in DatabaseTask and AppDefinitionsLambda; the upsert inserts and, on a key clash,
 * updates.
 */
@Suppress("UNCHECKED_CAST")
class SourcePreferenceDao_Impl(
    val db: RoomDatabase,
) : SourcePreferenceDao {

    /**
     * Built once per DAO instance and reused by each upsertSourcePreference call.
     */
    private val upsertAdapter = EntityUpsertAdapter<Any>(MultiEntityInsertAdapter(4), EntityWriteAdapter(5))

    /**
     * Read-only with no transaction; the nullable cast passes a null result through as null.
     */
    override suspend fun getSourcePreference(sourceId: String): SourcePreferenceEntity? =
        performSuspending(db, true, false, DatabaseTask(sourceId, 4)) as SourcePreferenceEntity?

    override suspend fun upsertSourcePreference(sourcePreference: SourcePreferenceEntity) {
        // Writable and in a transaction, so the insert attempt and any fallback update are one
        // atomic step.
        performSuspending(db, false, true) { connection -> upsertAdapter.upsert(connection, sourcePreference) }
    }

    override suspend fun followSource(sourceId: String, sourceName: String, iconUrl: String?) {
        // super runs the SourcePreferenceDao interface's own body, with all of its statements
        // inside one transaction.
        performInTransactionSuspending(db) { super.followSource(sourceId, sourceName, iconUrl) }
    }

    override suspend fun unfollowSource(sourceId: String) {
        // Same pattern: the interface body runs inside one transaction.
        performInTransactionSuspending(db) { super.unfollowSource(sourceId) }
    }

    override suspend fun blockSource(sourceId: String, sourceName: String, iconUrl: String?) {
        // Same pattern as followSource, with the same three values passed through.
        performInTransactionSuspending(db) { super.blockSource(sourceId, sourceName, iconUrl) }
    }

    override suspend fun unblockSource(sourceId: String) {
        // Same pattern: the interface body runs inside one transaction.
        performInTransactionSuspending(db) { super.unblockSource(sourceId) }
    }

    override suspend fun incrementClickCount(sourceId: String) {
        // Unlike follow and block, this is a single query task run directly as a write in a
        // transaction, not an interface body.
        performSuspending(db, false, true, DatabaseTask(sourceId, 3))
    }

    /**
     * Observes source_preference, so a follow, block or click-count write makes this flow emit a
     * new list.
     */
    override fun getFollowedSources(): Flow<List<SourcePreferenceEntity>> =
        createFlow(db, false, arrayOf("source_preference")) { connection ->
            AppDefinitionsLambda(22)(connection) as List<SourcePreferenceEntity>
        }

    /**
     * Watches the same table as getFollowedSources, so any write to it re-runs both queries.
     */
    override fun getBlockedSources(): Flow<List<SourcePreferenceEntity>> =
        createFlow(db, false, arrayOf("source_preference")) { connection ->
            AppDefinitionsLambda(20)(connection) as List<SourcePreferenceEntity>
        }
}
