/*
 * Builds category folders on the home screen from a bundled list of popular apps. Top apps are
 * read from a zipped asset of per-category JSON package lists, matched against this user's
 * launchable activities, grouped and ordered by category, and then written through FavoritesHelper
 * as one folder per category filled with its apps. Folders are placed left to right, row by row,
 * and any failure is logged and ends the run without rethrowing.
 */
package com.ralvolia.launcher3

import android.content.Context
import android.content.pm.LauncherApps
import android.os.Process
import android.os.UserHandle
import com.android.launcher3.InvariantDeviceProfile
import com.android.launcher3.LauncherProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.util.comparators.SortComparator
import app.extensions.normalizeSpaces
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.Locale
import java.util.zip.ZipInputStream
import kotlin.jvm.JvmStatic
import timber.log.Timber

object LauncherProviderHelper {

    /**
     * The asset is read again on each access. Each zip entry becomes a category named by the entry
     * name without its last extension, so TOOLS.json becomes TOOLS; packages are flattened to
     * package-to-category pairs and toMap keeps the last category for a package listed in several
     * entries. Any category starting with GAME is merged into GAMES.
     */
    @Suppress("UNCHECKED_CAST")
    private val Context.topApps: List<TopApp>
        get() {
            val topAppsByCategory = LinkedHashMap<String, List<String>>()
            assets.open("top_apps.zip").use { inputStream ->
                val typeToken = object : TypeToken<List<String>>() {}.type
                val gson = Gson()

                ZipInputStream(inputStream).use { zipInputStream ->
                    // Each entry is a JSON list of package names; the entry name is the category
                    var entry = zipInputStream.nextEntry
                    while (entry != null) {
                        topAppsByCategory[entry.name.substringBeforeLast('.')] = gson.fromJson(
                            BufferedReader(InputStreamReader(zipInputStream, Charsets.UTF_8), 8192),
                            TypeToken.get(typeToken) as TypeToken<List<String>>
                        )
                        zipInputStream.closeEntry()
                        entry = zipInputStream.nextEntry
                    }
                }
            }
            return topAppsByCategory.entries.map { (category, packages) -> packages.map { it to category } }
                .flatten()
                .toMap()
                .map { (packageName, category) ->
                    TopApp(
                        packageName = packageName,
                        category = if (category.startsWith("GAME")) "GAMES" else category
                    )
                }
        }

    /**
     * A null provider context does nothing. Because also is inline, each return inside it leaves
     * the whole method, adding nothing, when there are no top apps, no LauncherApps service or no
     * matching categories.
     */
    @JvmStatic
    fun addCategorizedAppFolders(launcherProvider: LauncherProvider) {
        Timber.d("addCategorizedAppFolders: ")
        launcherProvider.context?.also { context ->
            try {
                // Get top apps
                val topAppsMap = context.topApps
                Timber.d("addCategorizedAppFolders: topAppsMap count = ${topAppsMap.size}")

                if (topAppsMap.isEmpty()) {
                    return
                }

                // Get user apps
                val launcherApps = context.getSystemService(LauncherApps::class.java)
                    ?: return
                // A null package name asks for the launchable activities of every package, limited
                // to the user this process runs as.
                val userHandle = UserHandle.getUserHandleForUid(Process.myUid())
                val userApps = launcherApps.getActivityList(null, userHandle)
                Timber.d("addCategorizedAppFolders: userApps count = ${userApps.size}")

                // Sort user apps
                val sortedApps = userApps.filter { userApp ->
                    topAppsMap.any { (packageName, _) ->
                        packageName == userApp.applicationInfo.packageName
                    }
                }.associateWith { userApp ->
                    topAppsMap.first { it.packageName == userApp.applicationInfo.packageName }.category
                }.entries.sortedWith(SortComparator(13))

                // Group by category
                val categorizedUserApps = sortedApps.groupBy { (_, category) -> category }
                    .mapValues { (_, sortedApps) ->
                        sortedApps.map { (userApp, _) -> userApp }
                            .distinctBy { it.applicationInfo.packageName }
                            .filter { userApp -> userApp.applicationInfo.packageName != context.packageName }
                            .sortedWith(SortComparator(14))
                    }.filterValues { userApps ->
                        userApps.isNotEmpty()
                    }
                // From here every category maps to at least one app, packages are unique within a
                // category and this launcher's own package is excluded.
                Timber.d("addCategorizedAppFolders: categorizedUserApps count = ${categorizedUserApps.size}")

                if (categorizedUserApps.isEmpty()) {
                    return
                }

                // Sort users apps by occupancy
                val folderContents = categorizedUserApps.entries.partition { (_, userApps) ->
                    userApps.size > 1
                }.run {
                    // Categories with two or more apps keep their order and come first; single-app
                    // categories follow, reordered by SortComparator(15). For sizes A:3, B:1, C:2
                    // the order is A, C, then B.
                    first + second.sortedWith(SortComparator(15))
                }
                val contentIterator = folderContents.iterator()

                // Initialize position
                @Suppress("LocalVariableName") val model = InvariantDeviceProfile.INSTANCE.get(context)
                // Positions are grid cells: xpos runs from 0 to numColumns-1 and then wraps to
                // column 0 of the next row.
                val maxXpos = model.numColumns - 1
                val maxYpos = model.numRows - 1
                var xpos = 0
                var ypos = 0

                // The last row is never filled because the loop stops once ypos reaches numRows-1;
                // with 4 columns and 5 rows at most 16 folders are placed, in rows 0 to 3, and any
                // categories left over are dropped.
                while (contentIterator.hasNext() && ypos < maxYpos) {
                    val (category, apps) = contentIterator.next()
                    // Underscores become spaces and the text is lowercased before normalizeSpaces,
                    // so HEALTH_AND_FITNESS gives health and fitness.
                    val categoryName =
                        category.replace('_', ' ').lowercase(Locale.ROOT).normalizeSpaces()
                    val folderId = FavoritesHelper.addFolderToFavorites(launcherProvider, categoryName, xpos, ypos)
                    Timber.d("addCategorizedAppFolders: $xpos:$ypos, categoryName = $categoryName, folderId = $folderId")
                    // When addFolderToFavorites returns -1 no apps are added, yet the position
                    // below still advances, so that cell is skipped by the next category.
                    if (folderId != -1) {
                        apps.forEach { userApp -> FavoritesHelper.addAppToFavorites(launcherProvider, userApp, folderId) }
                    }

                    if (xpos < maxXpos) {
                        xpos++
                    } else {
                        xpos = 0
                        ypos++
                    }
                }
            } catch (t: Throwable) {
                // Any throwable is logged and not rethrown, so folders already written stay while
                // later ones are not added.
                Timber.e(t, "addCategorizedAppFolders: failed to add categorized app folders")
                com.bytedance.sdk.openadsdk.ac.a_2.v("failed to add categorized app folders", t)
            }
        }
    }
}
