/*
 * Implements the abstract database by supplying what Room asks for: an open delegate built from a
 * callback and an invalidation tracker over the two tables. It also returns empty type-converter,
 * auto-migration-spec and auto-migration collections, and provides the two DAOs. Each DAO is
 * created lazily on first request and reused afterwards. clearAllTables and the tracker list the
 * same two table names, so a new table must be added to both.
 */
package com.ralvolia.news.launcher.data.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import app.newsstate.ArticleStateDao
import newsstate.ArticleStateDao_Impl
import app.newsstate.NewsStateDatabaseCallback
import app.newsstate.SourcePreferenceDao
import newsstate.SourcePreferenceDao_Impl
import kotlin.reflect.KClass

class NewsStateDatabase_Impl : NewsStateDatabase() {
  /**
   * The default synchronized lazy mode means concurrent first calls still create only one
   * instance.
   */
  val _articleStateDao: Lazy<ArticleStateDao> = lazy {
    ArticleStateDao_Impl(this)
  }

  val _sourcePreferenceDao: Lazy<SourcePreferenceDao> = lazy {
    SourcePreferenceDao_Impl(this)
  }

  public override fun createOpenDelegate(): RoomOpenDelegate {
    val _delegate: RoomOpenDelegate = NewsStateDatabaseCallback(this)
    return _delegate
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf()
    // No shadow tables or views are mapped, so observers track only these two base tables by name.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "article_state",
        "source_preference")
  }

  public override fun clearAllTables() {
    super.performClear(false, "article_state", "source_preference")
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Mapping each DAO to an empty list declares that neither needs a type converter.
    _typeConvertersMap.put(ArticleStateDao::class, emptyList())
    _typeConvertersMap.put(SourcePreferenceDao::class, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun articleStateDao(): ArticleStateDao = _articleStateDao.value

  public override fun sourcePreferenceDao(): SourcePreferenceDao = _sourcePreferenceDao.value

  /** Lets the open delegate start invalidation tracking on each open. */
  fun initInvalidationTracker(connection: SQLiteConnection) {
    internalInitInvalidationTracker(connection)
  }
}
