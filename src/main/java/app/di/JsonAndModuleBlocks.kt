/*
 * One function object whose kind number picks a small block to run on its single argument. Each
 * block first casts the argument to the type it expects. Kinds 0–1 build about-libraries Developer
 * and Funding entries from JSON, and 2 and 4–6 resolve colors from the wallpaper or the theme.
 * Kinds 7–8 format text, 13–21 test, pass through or convert credential provider objects, and
 * 22–23 read the news_locations table. Kinds 26 and above register Koin definitions into a module,
 * which is why the file suppresses visibility checks and opts into Koin internals such as
 * indexPrimaryType and _createdAtStart.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(KoinInternalApi::class)

package app.di

import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.view.View
import androidx.credentials.provider.Action
import androidx.credentials.provider.AuthenticationAction
import androidx.credentials.provider.BeginGetCredentialOption
import androidx.credentials.provider.CreateEntry
import androidx.credentials.provider.CredentialEntry
import androidx.room.util.getColumnIndexOrThrow
import app.dallanix.LoadedAdRegistry
import androidx.sqlite.SQLiteConnection
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition as InstanceContext
import app.di3.KoinOwner
import app.dispatch.ColorSchemeHolder
import org.koin.core.module.Module as KoinModule
import velreno.VelreNo
import org.koin.core.registry.ScopeRegistry
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.dsl.binds
import app.wallpaper.WallpaperColorsProvider
import com.ralvolia.core.admob.view.BannerAdView
import com.ralvolia.core.analytics.AnalyticsManager2
import com.ralvolia.core.attribution.AttributionManager
import com.ralvolia.core.auth.AuthHelper
import com.ralvolia.core.auth.data.UserDataStore
import com.ralvolia.core.theme.ThemeAttrs
import com.mikepenz.aboutlibraries.entity.Developer
import com.mikepenz.aboutlibraries.entity.Funding
import org.json.JSONObject
import org.koin.core.definition.Kind
import kotlin.reflect.KClass

// Blocks selected by kind: JSON mappers, color resolvers, credential filters, news location queries and module definitions
class JsonAndModuleBlocks(private val kind: Int) : (Any?) -> Any? {
    /**
     * An argument of the wrong type for the chosen kind fails with ClassCastException at the cast.
     * Blocks with no return, such as 3, 9, 10–12 and 24–29, fall through to the final return of
     * Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when(kind) {
            0 -> {
                val obj = p1 as JSONObject
                // optString gives an empty string for a missing key, so a developer entry without
                // a name or URL still maps.
                return Developer(obj.optString("name"), obj.optString("organisationUrl"))
            }
            1 -> {
                val obj = p1 as JSONObject
                // getString throws JSONException when platform or url is missing, so one
                // incomplete funding entry fails the whole mapping.
                return Funding(
                    platform = obj.getString("platform"),
                    url = obj.getString("url")
                )
            }
            2 -> {
                val ctx = p1 as Context
                // The wallpaper colors provider comes from its holder for this context. When there
                // are no current colors, or no primary color, the default scheme's color is used
                // instead.
                val wallpaperColors = (WallpaperColorsProvider.instanceHolder.get(ctx) as WallpaperColorsProvider).currentColors()
                return wallpaperColors?.primaryColor ?: ColorSchemeHolder.defaultScheme.argb
            }
            3 -> {
                val banner = p1 as BannerAdView
                // The state callback is cleared before destroyAds, so the teardown is not reported
                // to it.
                banner.onStateChanged = null
                banner.destroyAds()
            }
            4 -> {
                val v = p1 as Context
                // valueOf builds a list that uses this one color for every state. Kind 5 does the
                // same with the on-surface color.
                return ColorStateList.valueOf(ThemeAttrs.getColorSurface(v))
            }
            5 -> {
                val v = p1 as Context
                return ColorStateList.valueOf(ThemeAttrs.getColorOnSurface(v))
            }
            6 -> {
                val v = p1 as Context
                // The result is a one-element array holding only the theme's primary color.
                return intArrayOf(ThemeAttrs.getColorPrimary(v))
            }
            7 -> {
                val v = p1 as Int
                // The hex has no zero padding. For example, 0xFF112233 gives "#ff112233", but
                // 0x0000FF00 gives "#ff00".
                return "#" + Integer.toHexString(v)
            }
            8 -> {
                val v = p1 as String
                // Prefixes a bullet and a space, so "Wi-Fi" becomes "• Wi-Fi".
                return "\u2022 $v"
            }
            9 -> {
                val v = p1 as MutableMap<String, Any?>
                // The caller's map is changed in place, and any existing "permission" value is
                // overwritten.
                v["permission"] = "android.permission.ACCESS_BACKGROUND_LOCATION"
            }
            10 -> {
                // Kinds 10–12 only check that the argument is a View and then return Unit.
                p1 as View
            }
            11 -> {
                p1 as View
            }
            12 -> {
                p1 as View
            }
            13 -> {
                // The cast is to a nullable type, so null passes and the block answers whether the
                // argument is non-null. A non-null value of another type throws. Kinds 15, 17 and
                // 19 do the same for their own types, and 14, 16, 18 and 20 return the argument
                // cast to the matching type.
                return p1 as CreateEntry?  != null
            }
            14 -> {
                // Returns the same object unchanged. Unlike the test above, this cast throws on
                // null.
                val v = p1 as CreateEntry
                return v
            }
            15 -> {
                return p1 as Action? != null
            }
            16 -> {
                val v = p1 as Action
                return v
            }
            17 -> {
                return p1 as AuthenticationAction? != null
            }
            18 -> {
                val v = p1 as AuthenticationAction
                return v
            }
            19 -> {
                return p1 as CredentialEntry? != null
            }
            20 -> {
                val v = p1 as CredentialEntry
                return v
            }
            21 -> {
                val option = p1 as BeginGetCredentialOption
                // The platform form of the option, with the same id, type and query data.
                return android.service.credentials.BeginGetCredentialOption(
                    option.id,
                    option.type,
                    option.candidateQueryData
                )
            }
            22 -> {
                val connection = p1 as SQLiteConnection
                // Reads every row ordered by locality and builds one VelreNo per row.
                val statement = connection.prepare("SELECT * FROM news_locations ORDER BY locality")
                try {
                    // Columns are looked up by name, so the column order of SELECT * does not
                    // matter. A missing column throws before any row is read.
                    val locationColumnIndex = getColumnIndexOrThrow(statement, "locality")
                    val adminAreaColumnIndex = getColumnIndexOrThrow(statement, "adminArea")
                    val countryColumnIndex = getColumnIndexOrThrow(statement, "country")
                    val latColumnIndex = getColumnIndexOrThrow(statement, "latitude")
                    val lngColumnIndex = getColumnIndexOrThrow(statement, "longitude")
                    val items = mutableListOf<VelreNo>()
                    // step() returns true while a row is available, so an empty table yields an
                    // empty list.
                    while (statement.step()) {
                        val location = statement.getText(locationColumnIndex)
                        // adminArea and country are checked with isNull and become null. locality,
                        // latitude and longitude are read directly.
                        val adminArea =
                            if (statement.isNull(adminAreaColumnIndex)) null else statement.getText(
                                adminAreaColumnIndex
                            )
                        val country =
                            if (statement.isNull(countryColumnIndex)) null else statement.getText(
                                countryColumnIndex
                            )
                        val lat = statement.getDouble(latColumnIndex)
                        val lng = statement.getDouble(lngColumnIndex)
                        items.add(VelreNo(location, adminArea, country, lat, lng))
                    }
                    return items
                } finally {
                    // The finally block closes the statement both after the return and when
                    // reading throws.
                    statement.close()
                }
            }
            23 -> {
                val connection = p1 as SQLiteConnection
                // Kind 23 repeats kind 22 exactly: the same query, the same column mapping and the
                // same result.
                val statement = connection.prepare("SELECT * FROM news_locations ORDER BY locality")
                try {
                    val locationColumnIndex = getColumnIndexOrThrow(statement, "locality")
                    val adminAreaColumnIndex = getColumnIndexOrThrow(statement, "adminArea")
                    val countryColumnIndex = getColumnIndexOrThrow(statement, "country")
                    val latColumnIndex = getColumnIndexOrThrow(statement, "latitude")
                    val lngColumnIndex = getColumnIndexOrThrow(statement, "longitude")
                    val items = mutableListOf<VelreNo>()
                    while (statement.step()) {
                        val location = statement.getText(locationColumnIndex)
                        val adminArea =
                            if (statement.isNull(adminAreaColumnIndex)) null else statement.getText(
                                adminAreaColumnIndex
                            )
                        val country =
                            if (statement.isNull(countryColumnIndex)) null else statement.getText(
                                countryColumnIndex
                            )
                        val lat = statement.getDouble(latColumnIndex)
                        val lng = statement.getDouble(lngColumnIndex)
                        items.add(VelreNo(location, adminArea, country, lat, lng))
                    }
                    return items
                } finally {
                    statement.close()
                }
            }
            24 -> {
                // Kinds 24 and 25 only cast the module and register nothing.
                val `this` = p1 as KoinModule
            }
            25 -> {
                val `this` = p1 as KoinModule
            }
            26 -> {
                val `this` = p1 as KoinModule
                // A root-scope singleton for LoadedAdRegistry with no qualifier and no secondary
                // types. DefinitionDispatcher(2) is the function that creates the instance.
                val includedDefinition =
                    SingleInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            LoadedAdRegistry::class,
                            null,
                            DefinitionDispatcher(2),
                            Kind.Singleton,
                            emptyList()
                        )
                    )
                // The definition is indexed under its primary type. It is queued for eager
                // creation only when the module itself was declared created-at-start.
                `this`.indexPrimaryType(includedDefinition)
                if (`this`._createdAtStart) `this`.prepareForCreationAtStart(includedDefinition)
            }
            27 -> {
                val `this` = p1 as KoinModule
                val includedDefinition =
                    SingleInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            AnalyticsManager2::class,
                            null,
                            DefinitionDispatcher(3),
                            Kind.Singleton,
                            emptyList()
                        )
                    )
                `this`.indexPrimaryType(includedDefinition)
                // Unlike kind 26, kinds 27 and 28 always queue their singleton for creation at
                // start, whatever the module's flag says.
                `this`.prepareForCreationAtStart(includedDefinition)
            }
            28 -> {
                val `this` = p1 as KoinModule
                val includedDefinition =
                    SingleInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            AttributionManager::class,
                            null,
                            DefinitionDispatcher(4),
                            Kind.Singleton,
                            emptyList()
                        )
                    )
                `this`.indexPrimaryType(includedDefinition)
                `this`.prepareForCreationAtStart(includedDefinition)
                // Adds two secondary types, so the one AttributionManager instance also resolves
                // as OnSharedPreferenceChangeListener and as KoinOwner.
                InstanceContext(
                    `this`,
                    includedDefinition
                ).binds(arrayOf<KClass<*>>(
                    SharedPreferences.OnSharedPreferenceChangeListener::class,
                    KoinOwner::class
                ))
            }
            else -> {
                // Every kind not matched above lands here, such as 29 or a negative number.
                val `this` = p1 as KoinModule
                val includedDefinition =
                    SingleInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            UserDataStore::class,
                            null,
                            DefinitionDispatcher(5),
                            Kind.Singleton,
                            emptyList()
                        )
                    )
                `this`.indexPrimaryType(includedDefinition)
                // UserDataStore follows the same rule as kind 26: it is created eagerly only if
                // the module is created-at-start.
                if (`this`._createdAtStart) `this`.prepareForCreationAtStart(includedDefinition)
                // A Factory definition: each resolution of AuthHelper runs DefinitionDispatcher(6)
                // again, and it is never queued for creation at start.
                val f1 =
                    FactoryInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            AuthHelper::class,
                            null,
                            DefinitionDispatcher(6),
                            Kind.Factory,
                            emptyList()
                        )
                    )
                `this`.indexPrimaryType(f1)
            }
        }
        return Unit
    }
}
