/*
 * Runs one of many unrelated small jobs, chosen by the index the object was built with, as a
 * single one-argument function. Indices 0 to 4 take a Koin module and register singleton or
 * factory definitions in its root scope. Indices 5 and 11 to 22 take a SQLiteConnection, run one
 * fixed SQL statement and return Unit or a mapped list. The other indices set a map key, build a
 * preference store, log a lifecycle state, configure a Json builder, derive a provider key or
 * change a character's case. Each branch casts its argument to the type it expects, so the caller
 * must pair every index with the matching argument type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(KoinInternalApi::class)

package app.di2

import android.content.Context
import androidx.lifecycle.Lifecycle
import app.action.ActionCardProvider
import voice.assist.ApiConfig
import api.WallpapersApi as AuthRepository
import androidx.sqlite.SQLiteConnection
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition as ModuleDefinition
import app.extensions.toSnakeCase
import app.flow.PreferenceStore
import org.koin.core.module.Module as KoinModule
import app.newsstate.ArticleStateEntity
import app.newsstate.SourcePreferenceEntity
import app.api.ApiRepository
import org.koin.core.registry.ScopeRegistry
import app.search.ui.NoOpVariantResolver
import suggestion.SuggestionProvider
import org.koin.dsl.binds
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import com.ralvolia.core.weather.database.WeatherDatabase
import com.ralvolia.core.weather.database.dao.WeatherDataDao_Impl
import com.ralvolia.feature.wallpapers.ui.WallpapersViewModel
import com.ralvolia.feature.wallpapers.util.DownloadService as WallpaperDownloader
import com.ralvolia.feature.weather.domain.GetLatestWeatherUseCase
import com.ralvolia.feature.weather.ui.LocationSearchViewModel
import com.ralvolia.feature.weather.ui.WeatherViewModel
import crypto.WeatherStateConverter
import io.fentevan.domain.usecase.AttestationCodec
import kotlinx.serialization.json.JsonBuilder
import notes.db.Note
import org.koin.core.definition.Kind
import org.koin.core.annotation.KoinInternalApi
import timber.log.Timber

/**
 * caseIndex fixes, for the object's whole life, which branch of invoke runs; as a JVM field it is
 * read directly rather than through a getter. Any value outside 0 to 28, negatives included, falls
 * to the uppercase branch at the end.
 */
class AppDefinitionsLambda(@JvmField val caseIndex: Int) : (Any?) -> Any? {

    /**
     * Returns Unit from branches that run only for their effect and the built value from the
     * others, so callers cast the Any? result themselves. Every branch first casts p1 without
     * checking it, so an argument of the wrong type, or null, throws before any other work is
     * done.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // Branch 0 registers one ApiConfig singleton in the module passed as p1.
                val module = p1 as KoinModule

                // ApiConfig singleton
                val codec = AttestationCodec()
                // Koin calls the definition with the resolving scope and parameters to build the
                // instance; this one captures the codec made above, so the codec already exists
                // when the module is declared, not first made when ApiConfig is requested.
                val definition = IndexedFunction2(codec, 1)
                // The root scope qualifier puts the definition in Koin's root scope, so it
                // resolves from any scope rather than only inside a named one.
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                val kind = Kind.Singleton
                // Arguments are scope, primary type, qualifier, definition, kind and secondary
                // types; the null qualifier means ApiConfig is looked up by type alone.
                val beanDefinition = BeanDefinition(scopeQualifier, ApiConfig::class, null, definition, kind, emptyList())
                // SingleInstanceFactory builds the instance on the first request and hands back
                // that same object on every later one.
                val factory = SingleInstanceFactory(beanDefinition)
                // indexPrimaryType maps the primary type, with no qualifier, to this factory
                // inside the module; a definition not indexed cannot be found by get.
                module.indexPrimaryType(factory)
                // When the module was declared with createdAtStart, the singleton is queued to be
                // built as soon as Koin starts rather than on first use.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                // binds records each listed type as an extra type under which this factory can be
                // looked up.
                ModuleDefinition(module, factory).binds(arrayOf(ApiConfig::class))
                Unit
            }
            1 -> {
                val module = p1 as KoinModule
                // owner is this lambda object itself; it is handed to the next two definitions
                // together with their own indices.
                val owner = this

                // AuthRepository singleton
                val authDefinition = IndexedFunction2(owner, 2)
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                val kind = Kind.Singleton
                val authBean = BeanDefinition(scopeQualifier, AuthRepository::class, null, authDefinition, kind, emptyList())
                val authFactory = SingleInstanceFactory(authBean)
                module.indexPrimaryType(authFactory)
                // The flag is read once and reused for both singletons in this branch; the view
                // model below skips it because a factory builds a new instance per request, so
                // there is nothing to create ahead of time.
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.prepareForCreationAtStart(authFactory)
                }
                ModuleDefinition(module, authFactory).binds(arrayOf(AuthRepository::class))

                // WallpaperDownloader singleton
                val downloaderDefinition = IndexedFunction2(owner, 3)
                // Reuses the root scope qualifier and singleton kind read above, so the downloader
                // follows the same scope and one-instance rule as the auth repository.
                val downloaderBean = BeanDefinition(scopeQualifier, WallpaperDownloader::class, null, downloaderDefinition, kind, emptyList())
                val downloaderFactory = SingleInstanceFactory(downloaderBean)
                module.indexPrimaryType(downloaderFactory)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(downloaderFactory)
                }
                ModuleDefinition(module, downloaderFactory).binds(arrayOf(WallpaperDownloader::class))

                // WallpapersViewModel factory
                val viewModelDefinition = IndexedFunction2(4, 0.toByte())
                // With Kind.Factory and FactoryInstanceFactory every injection gets a fresh
                // WallpapersViewModel; no binds call follows, so it is found only by its own
                // class.
                val factoryKind = Kind.Factory
                val viewModelBean = BeanDefinition(scopeQualifier, WallpapersViewModel::class, null, viewModelDefinition, factoryKind, emptyList())
                val viewModelFactory = FactoryInstanceFactory(viewModelBean)
                module.indexPrimaryType(viewModelFactory)
                Unit
            }
            2 -> {
                val module = p1 as KoinModule
                // One converter object is shared by the database and DAO definitions, which differ
                // only in the index they pass along with it.
                val converter = WeatherStateConverter()

                // WeatherDatabase singleton
                val databaseDefinition = IndexedFunction2(converter, 5)
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                val kind = Kind.Singleton
                val databaseBean = BeanDefinition(scopeQualifier, WeatherDatabase::class, null, databaseDefinition, kind, emptyList())
                val databaseFactory = SingleInstanceFactory(databaseBean)
                module.indexPrimaryType(databaseFactory)
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.prepareForCreationAtStart(databaseFactory)
                }
                ModuleDefinition(module, databaseFactory).binds(arrayOf(WeatherDatabase::class))

                // WeatherDataDao_Impl singleton
                val daoDefinition = IndexedFunction2(converter, 6)
                // The DAO is registered under the WeatherDataDao_Impl class itself, the only type
                // indexed and bound for it, so a request must name that class.
                val daoBean = BeanDefinition(scopeQualifier, WeatherDataDao_Impl::class, null, daoDefinition, kind, emptyList())
                val daoFactory = SingleInstanceFactory(daoBean)
                module.indexPrimaryType(daoFactory)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(daoFactory)
                }
                ModuleDefinition(module, daoFactory).binds(arrayOf(WeatherDataDao_Impl::class))
                Unit
            }
            3 -> {
                val module = p1 as KoinModule

                // GetLatestWeatherUseCase singleton, without secondary binding
                val useCaseDefinition = IndexedFunction2(7, 0.toByte())
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                val kind = Kind.Singleton
                val useCaseBean = BeanDefinition(scopeQualifier, GetLatestWeatherUseCase::class, null, useCaseDefinition, kind, emptyList())
                val useCaseFactory = SingleInstanceFactory(useCaseBean)
                // Only indexPrimaryType is called here, so the use case is found by its own class
                // alone and gains no extra bound types.
                module.indexPrimaryType(useCaseFactory)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(useCaseFactory)
                }

                // LocationSearchViewModel factory
                val locationSearchDefinition = IndexedFunction2(8, 0.toByte())
                // This factory kind is shared by both view model definitions below; each request
                // builds a new view model and neither is queued for creation at start.
                val factoryKind = Kind.Factory
                val locationSearchBean = BeanDefinition(scopeQualifier, LocationSearchViewModel::class, null, locationSearchDefinition, factoryKind, emptyList())
                val locationSearchFactory = FactoryInstanceFactory(locationSearchBean)
                module.indexPrimaryType(locationSearchFactory)

                // WeatherViewModel factory
                val weatherDefinition = IndexedFunction2(9, 0.toByte())
                val weatherBean = BeanDefinition(scopeQualifier, WeatherViewModel::class, null, weatherDefinition, factoryKind, emptyList())
                val weatherFactory = FactoryInstanceFactory(weatherBean)
                module.indexPrimaryType(weatherFactory)
                Unit
            }
            4 -> {
                val module = p1 as KoinModule

                // NoOpVariantResolver singleton, bound as ApiConfig
                val resolverDefinition = IndexedFunction2(10, 0.toByte())
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                val kind = Kind.Singleton
                // NoOpVariantResolver is the primary type; binds below also indexes this factory
                // under ApiConfig, so a request for ApiConfig can be answered by this resolver.
                val resolverBean = BeanDefinition(scopeQualifier, NoOpVariantResolver::class, null, resolverDefinition, kind, emptyList())
                val resolverFactory = SingleInstanceFactory(resolverBean)
                module.indexPrimaryType(resolverFactory)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(resolverFactory)
                }
                ModuleDefinition(module, resolverFactory).binds(arrayOf(ApiConfig::class))

                // ApiRepository factory
                val repositoryDefinition = IndexedFunction2(11, 0.toByte())
                // A new ApiRepository is built on every request, and it is found only by its own
                // class.
                val factoryKind = Kind.Factory
                val repositoryBean = BeanDefinition(scopeQualifier, ApiRepository::class, null, repositoryDefinition, factoryKind, emptyList())
                val repositoryFactory = FactoryInstanceFactory(repositoryBean)
                module.indexPrimaryType(repositoryFactory)
                Unit
            }
            5 -> {
                val connection = p1 as SQLiteConnection
                // STRFTIME('%s', 'now', '-7 day') yields the Unix time in seconds seven days
                // before now; with now at 1,000,000 the cutoff is 395,200, so a row with shownAt
                // 395,199 is deleted and one at 395,200 stays.
                val statement = connection.prepare("DELETE FROM notification_records WHERE shownAt < (STRFTIME('%s', 'now', '-7 day'))")
                try {
                    // One step runs the DELETE to completion; the finally block closes the
                    // statement even when the step throws, so it is never left open on the
                    // connection.
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            // Branches 6 to 9 each write one fixed item_id into the map passed as p1, replacing
            // any value already under that key; the map must accept puts, so a read-only
            // implementation would reject the write.
            6 -> {
                (p1 as MutableMap<String, Any>)["item_id"] = "following"
                Unit
            }
            7 -> {
                (p1 as MutableMap<String, Any>)["item_id"] = "trending"
                Unit
            }
            8 -> {
                (p1 as MutableMap<String, Any>)["item_id"] = "news"
                Unit
            }
            9 -> {
                (p1 as MutableMap<String, Any>)["item_id"] = "local"
                Unit
            }
            10 -> {
                // applicationContext is passed so the store keeps the process-wide context rather
                // than an Activity or other shorter-lived Context it was handed.
                val context = p1 as Context
                // A new store is built on every call and returned as the branch result.
                PreferenceStore(context.applicationContext)
            }
            11 -> {
                val connection = p1 as SQLiteConnection
                val statement = connection.prepare("SELECT * FROM notes")
                try {
                    // Columns are resolved by name once, before stepping, so a missing column
                    // throws at once and every row is then read by fixed index.
                    val _columnCountId = androidx.room.util.getColumnIndexOrThrow(statement, "id")
                    val _columnCountTitle = androidx.room.util.getColumnIndexOrThrow(statement, "title")
                    val _columnCountContent = androidx.room.util.getColumnIndexOrThrow(statement, "content")
                    val _columnCountPinned = androidx.room.util.getColumnIndexOrThrow(statement, "pinned")
                    val _columnCountCreatedAt = androidx.room.util.getColumnIndexOrThrow(statement, "createdAt")
                    val _columnCountLastModified = androidx.room.util.getColumnIndexOrThrow(statement, "lastModified")

                    mutableListOf<Note>().also {
                        // step returns true for each row and false once the rows run out, so an
                        // empty notes table yields an empty list.
                        while (statement.step()) {
                            // pinned is held as an integer; any nonzero value maps to true, so 1
                            // or 2 give true and 0 gives false.
                            it.add(Note(
                                id = statement.getLong(_columnCountId),
                                title = statement.getText(_columnCountTitle),
                                content = statement.getText(_columnCountContent),
                                pinned = statement.getLong(_columnCountPinned).toInt() != 0,
                                createdAt = statement.getLong(_columnCountCreatedAt),
                                lastModified = statement.getLong(_columnCountLastModified)
                            ))
                        }
                    }
                } finally {
                    statement.close()
                }
            }
            12 -> {
                val state = p1 as Lifecycle.State
                // Logged at debug level through Timber, so it appears only where a Timber tree has
                // been planted.
                Timber.d(message = "Lifecycle simpleObserve: $state")
                Unit
            }
            13 -> {
                val connection = p1 as SQLiteConnection
                // Only article_url is selected, so column 0 is read directly with no name lookup;
                // each read article adds one URL in the order SQLite returns rows.
                val statement = connection.prepare("SELECT article_url FROM article_state WHERE is_read = 1")
                try {
                    mutableListOf<String>().also {
                        while (statement.step()) {
                            it.add(statement.getText(0))
                        }
                    }
                } finally {
                    statement.close()
                }
            }
            14 -> {
                val connection = p1 as SQLiteConnection
                // Removes every article state row that is not bookmarked, read or not; bookmarked
                // rows survive with their read and seen flags intact.
                val statement = connection.prepare("DELETE FROM article_state WHERE is_bookmarked = 0")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            15 -> {
                val connection = p1 as SQLiteConnection
                // Same single-column pattern as the read query, filtered on is_bookmarked instead.
                val statement = connection.prepare("SELECT article_url FROM article_state WHERE is_bookmarked = 1")
                try {
                    mutableListOf<String>().also {
                        while (statement.step()) {
                            it.add(statement.getText(0))
                        }
                    }
                } finally {
                    statement.close()
                }
            }
            16 -> {
                val connection = p1 as SQLiteConnection
                // With no ORDER BY, rows arrive in whatever order SQLite picks.
                val statement = connection.prepare("SELECT * FROM article_state WHERE is_bookmarked = 1")
                try {
                    val _columnCountArticleUrl = androidx.room.util.getColumnIndexOrThrow(statement, "article_url")
                    val _columnCountIsRead = androidx.room.util.getColumnIndexOrThrow(statement, "is_read")
                    val _columnCountIsSeen = androidx.room.util.getColumnIndexOrThrow(statement, "is_seen")
                    val _columnCountIsBookmarked = androidx.room.util.getColumnIndexOrThrow(statement, "is_bookmarked")
                    val _columnCountTitle = androidx.room.util.getColumnIndexOrThrow(statement, "title")
                    val _columnCountImageUrl = androidx.room.util.getColumnIndexOrThrow(statement, "image_url")
                    val _columnCountDatePublished = androidx.room.util.getColumnIndexOrThrow(statement, "date_published")
                    val _columnCountSourceName = androidx.room.util.getColumnIndexOrThrow(statement, "source_name")
                    val _columnCountSourceIconUrl = androidx.room.util.getColumnIndexOrThrow(statement, "source_icon_url")

                    mutableListOf<ArticleStateEntity>().also {
                        while (statement.step()) {
                            // Nullable text columns are tested with isNull before getText so SQL
                            // NULL becomes Kotlin null; article_url and date_published are read
                            // without that test, and each flag is true for any nonzero value.
                            it.add(ArticleStateEntity(
                                articleUrl = statement.getText(_columnCountArticleUrl),
                                isRead = statement.getLong(_columnCountIsRead).toInt() != 0,
                                isSeen = statement.getLong(_columnCountIsSeen).toInt() != 0,
                                isBookmarked = statement.getLong(_columnCountIsBookmarked).toInt() != 0,
                                title = if (statement.isNull(_columnCountTitle)) null else statement.getText(_columnCountTitle),
                                imageUrl = if (statement.isNull(_columnCountImageUrl)) null else statement.getText(_columnCountImageUrl),
                                datePublished = statement.getLong(_columnCountDatePublished),
                                sourceName = if (statement.isNull(_columnCountSourceName)) null else statement.getText(_columnCountSourceName),
                                sourceIconUrl = if (statement.isNull(_columnCountSourceIconUrl)) null else statement.getText(_columnCountSourceIconUrl)
                            ))
                        }
                    }
                } finally {
                    statement.close()
                }
            }
            17 -> {
                val connection = p1 as SQLiteConnection
                // Same single-column pattern again, listing URLs of articles whose is_seen flag is
                // 1.
                val statement = connection.prepare("SELECT article_url FROM article_state WHERE is_seen = 1")
                try {
                    mutableListOf<String>().also {
                        while (statement.step()) {
                            it.add(statement.getText(0))
                        }
                    }
                } finally {
                    statement.close()
                }
            }
            18 -> {
                val connection = p1 as SQLiteConnection
                // ORDER BY rowid ASC returns bookmarks by ascending rowid, unlike the unordered
                // bookmark query above; the row mapping is the same.
                val statement = connection.prepare("SELECT * FROM article_state WHERE is_bookmarked = 1 ORDER BY rowid ASC")
                try {
                    val _columnCountArticleUrl = androidx.room.util.getColumnIndexOrThrow(statement, "article_url")
                    val _columnCountIsRead = androidx.room.util.getColumnIndexOrThrow(statement, "is_read")
                    val _columnCountIsSeen = androidx.room.util.getColumnIndexOrThrow(statement, "is_seen")
                    val _columnCountIsBookmarked = androidx.room.util.getColumnIndexOrThrow(statement, "is_bookmarked")
                    val _columnCountTitle = androidx.room.util.getColumnIndexOrThrow(statement, "title")
                    val _columnCountImageUrl = androidx.room.util.getColumnIndexOrThrow(statement, "image_url")
                    val _columnCountDatePublished = androidx.room.util.getColumnIndexOrThrow(statement, "date_published")
                    val _columnCountSourceName = androidx.room.util.getColumnIndexOrThrow(statement, "source_name")
                    val _columnCountSourceIconUrl = androidx.room.util.getColumnIndexOrThrow(statement, "source_icon_url")

                    mutableListOf<ArticleStateEntity>().also {
                        while (statement.step()) {
                            it.add(ArticleStateEntity(
                                articleUrl = statement.getText(_columnCountArticleUrl),
                                isRead = statement.getLong(_columnCountIsRead).toInt() != 0,
                                isSeen = statement.getLong(_columnCountIsSeen).toInt() != 0,
                                isBookmarked = statement.getLong(_columnCountIsBookmarked).toInt() != 0,
                                title = if (statement.isNull(_columnCountTitle)) null else statement.getText(_columnCountTitle),
                                imageUrl = if (statement.isNull(_columnCountImageUrl)) null else statement.getText(_columnCountImageUrl),
                                datePublished = statement.getLong(_columnCountDatePublished),
                                sourceName = if (statement.isNull(_columnCountSourceName)) null else statement.getText(_columnCountSourceName),
                                sourceIconUrl = if (statement.isNull(_columnCountSourceIconUrl)) null else statement.getText(_columnCountSourceIconUrl)
                            ))
                        }
                    }
                } finally {
                    statement.close()
                }
            }
            19 -> {
                val connection = p1 as SQLiteConnection
                // Lists followed sources; a source whose is_blocked flag is also 1 still appears
                // here.
                val statement = connection.prepare("SELECT * FROM source_preference WHERE is_followed = 1")
                try {
                    val _columnCountSourceId = androidx.room.util.getColumnIndexOrThrow(statement, "source_id")
                    val _columnCountSourceName = androidx.room.util.getColumnIndexOrThrow(statement, "source_name")
                    val _columnCountIconUrl = androidx.room.util.getColumnIndexOrThrow(statement, "icon_url")
                    val _columnCountIsFollowed = androidx.room.util.getColumnIndexOrThrow(statement, "is_followed")
                    val _columnCountIsBlocked = androidx.room.util.getColumnIndexOrThrow(statement, "is_blocked")
                    val _columnCountClickCount = androidx.room.util.getColumnIndexOrThrow(statement, "click_count")

                    mutableListOf<SourcePreferenceEntity>().also {
                        while (statement.step()) {
                            // click_count is read as a Long and narrowed with toInt, so a count of
                            // 2,147,483,648 would come back as -2,147,483,648; icon_url is the
                            // only column checked for NULL.
                            it.add(SourcePreferenceEntity(
                                sourceId = statement.getText(_columnCountSourceId),
                                sourceName = statement.getText(_columnCountSourceName),
                                iconUrl = if (statement.isNull(_columnCountIconUrl)) null else statement.getText(_columnCountIconUrl),
                                isFollowed = statement.getLong(_columnCountIsFollowed).toInt() != 0,
                                isBlocked = statement.getLong(_columnCountIsBlocked).toInt() != 0,
                                clickCount = statement.getLong(_columnCountClickCount).toInt()
                            ))
                        }
                    }
                } finally {
                    statement.close()
                }
            }
            20 -> {
                val connection = p1 as SQLiteConnection
                // Same mapping as the followed query, selecting blocked sources instead.
                val statement = connection.prepare("SELECT * FROM source_preference WHERE is_blocked = 1")
                try {
                    val _columnCountSourceId = androidx.room.util.getColumnIndexOrThrow(statement, "source_id")
                    val _columnCountSourceName = androidx.room.util.getColumnIndexOrThrow(statement, "source_name")
                    val _columnCountIconUrl = androidx.room.util.getColumnIndexOrThrow(statement, "icon_url")
                    val _columnCountIsFollowed = androidx.room.util.getColumnIndexOrThrow(statement, "is_followed")
                    val _columnCountIsBlocked = androidx.room.util.getColumnIndexOrThrow(statement, "is_blocked")
                    val _columnCountClickCount = androidx.room.util.getColumnIndexOrThrow(statement, "click_count")

                    mutableListOf<SourcePreferenceEntity>().also {
                        while (statement.step()) {
                            it.add(SourcePreferenceEntity(
                                sourceId = statement.getText(_columnCountSourceId),
                                sourceName = statement.getText(_columnCountSourceName),
                                iconUrl = if (statement.isNull(_columnCountIconUrl)) null else statement.getText(_columnCountIconUrl),
                                isFollowed = statement.getLong(_columnCountIsFollowed).toInt() != 0,
                                isBlocked = statement.getLong(_columnCountIsBlocked).toInt() != 0,
                                clickCount = statement.getLong(_columnCountClickCount).toInt()
                            ))
                        }
                    }
                } finally {
                    statement.close()
                }
            }
            21 -> {
                val connection = p1 as SQLiteConnection
                // With no WHERE clause every source preference row is removed, follow, block and
                // click data included.
                val statement = connection.prepare("DELETE FROM source_preference")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            22 -> {
                val connection = p1 as SQLiteConnection
                // Runs the same followed-sources query and row mapping as branch 19.
                val statement = connection.prepare("SELECT * FROM source_preference WHERE is_followed = 1")
                try {
                    val _columnCountSourceId = androidx.room.util.getColumnIndexOrThrow(statement, "source_id")
                    val _columnCountSourceName = androidx.room.util.getColumnIndexOrThrow(statement, "source_name")
                    val _columnCountIconUrl = androidx.room.util.getColumnIndexOrThrow(statement, "icon_url")
                    val _columnCountIsFollowed = androidx.room.util.getColumnIndexOrThrow(statement, "is_followed")
                    val _columnCountIsBlocked = androidx.room.util.getColumnIndexOrThrow(statement, "is_blocked")
                    val _columnCountClickCount = androidx.room.util.getColumnIndexOrThrow(statement, "click_count")

                    mutableListOf<SourcePreferenceEntity>().also {
                        while (statement.step()) {
                            it.add(SourcePreferenceEntity(
                                sourceId = statement.getText(_columnCountSourceId),
                                sourceName = statement.getText(_columnCountSourceName),
                                iconUrl = if (statement.isNull(_columnCountIconUrl)) null else statement.getText(_columnCountIconUrl),
                                isFollowed = statement.getLong(_columnCountIsFollowed).toInt() != 0,
                                isBlocked = statement.getLong(_columnCountIsBlocked).toInt() != 0,
                                clickCount = statement.getLong(_columnCountClickCount).toInt()
                            ))
                        }
                    }
                } finally {
                    statement.close()
                }
            }
            // The cast is the only work done here, so any argument other than a Float, null
            // included, still throws.
            23 -> {
                // The value is ignored
                p1 as Float
                Unit
            }
            24 -> {
                // Returns the provider's featureId as it stands.
                val provider = p1 as ActionCardProvider
                provider.featureId
            }
            25 -> {
                val provider = p1 as SuggestionProvider

                // Builds a key from the provider's class name and its limit; each affix is
                // stripped at most once, in this order, so EetNewsFragment with limit 5 becomes
                // News before toSnakeCase and then gets ":5", while FooFragmentScreen keeps
                // Fragment because Screen is removed only after the Fragment check.
                provider::class.java.simpleName
                    .removePrefix("Eet")
                    .removeSuffix("Activity")
                    .removeSuffix("Fragment")
                    .removeSuffix("Screen")
                    .toSnakeCase() + ":" + provider.limit
            }
            26 -> {
                val builder = p1 as JsonBuilder
                // Strict parsing: malformed JSON is rejected and an unknown key such as extra in
                // {"a":1,"extra":2} fails decoding, while NaN and Infinity are allowed;
                // polymorphic values use an in-object class discriminator rather than a
                // two-element array.
                builder.isLenient = false
                builder.ignoreUnknownKeys = false
                builder.allowSpecialFloatingPointValues = true
                builder.useArrayPolymorphism = false
                Unit
            }
            27 -> {
                val text = p1 as String
                // Returns the first character as a String; an empty string throws
                // StringIndexOutOfBoundsException.
                text.substring(0, 1)
            }
            // Both branches return a String: titlecase turns 'ß' into "Ss" and 'ǆ' into "ǅ", while
            // the uppercase fallback gives "SS" and "Ǆ".
            28 -> (p1 as Char).titlecase()
            else -> (p1 as Char).uppercase()
        }
    }
}
