/*
 * Finds the activities in the app's own package that answer its APP_FEATURE action and builds the
 * app's search intents. findFeatureIntent and findFeatureInfos send the same query with metadata
 * requested: the first returns an intent for the one activity whose feature_id matches, and the
 * second turns each well-formed activity into an AppFeatureInfo, logging and skipping any that are
 * malformed. createVoiceSearchIntent builds on createSearchIntent, so both intents carry the same
 * caller tag.
 */
package app.feature

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import app.extensions.toSnakeCase
import com.ralvolia.core.ui.recyclerview.loop.helpers.putStartFrom
import timber.log.Timber

/**
 * The app feature resolver
 */
object AppFeatureResolver {

    /**
     * Find the intent of the activity that provides [featureId]
     */
    fun findFeatureIntent(context: Context, featureId: String): Intent? {
        val requestIntent = Intent().setPackage(context.packageName)
            .setAction("${context.packageName}.intent.action.APP_FEATURE")
            .addCategory(Intent.CATEGORY_DEFAULT)

        val packageManager = context.packageManager
        // Activities are checked in query order and the first match wins; an activity with no
        // metadata or another feature_id gives null, so the result is null when nothing matches.
        return packageManager.queryIntentActivities(requestIntent, PackageManager.GET_META_DATA).firstNotNullOfOrNull { resolveInfo ->
            val itemFeatureId = resolveInfo.activityInfo.metaData?.getString("feature_id")
            if (itemFeatureId == featureId) {
                // setClassName makes the shared request intent explicit for the matched activity
                // and returns that same intent object.
                requestIntent.setClassName(
                    context.packageName,
                    resolveInfo.activityInfo.name
                )
            } else {
                null
            }
        }
    }

    /**
     * Create search intent
     */
    fun createSearchIntent(
        context: Context,
        searchQuery: String? = null
    ): Intent {
        val intentAction = "${context.packageName}.intent.action.SEARCH"
        // The cast to String? selects the String overload of putExtra, so search_type is stored
        // explicitly as null.
        val intent = Intent(intentAction)
            .setPackage(context.packageName)
            .putExtra(SearchManager.QUERY, searchQuery)
            .putExtra(
                "search_type",
                null as String?
            )
        // Tag the intent with the caller's class name, stripped of its prefix and screen-type suffixes
        val callerName = context.javaClass.simpleName
        // Each suffix is removed at most once, in the order shown: "XScreenActivity" becomes "X",
        // but "XActivityScreen" only loses "Screen" and becomes "XActivity".
        intent.putStartFrom(
            callerName.removePrefix("Eet")
                .removeSuffix("Activity")
                .removeSuffix("Fragment")
                .removeSuffix("Screen")
                .toSnakeCase()
        )
        return intent
    }

    fun findFeatureInfos(context: Context): List<AppFeatureInfo> {
        val requestIntent = Intent().setPackage(context.packageName)
            .setAction("${context.packageName}.intent.action.APP_FEATURE")
            .addCategory(Intent.CATEGORY_DEFAULT)

        val packageManager = context.packageManager
        val resolveInfos = packageManager.queryIntentActivities(requestIntent, PackageManager.GET_META_DATA)

        // Each activity is parsed inside runCatching, so a failure is logged and dropped through
        // getOrNull without stopping the other activities.
        return resolveInfos.mapNotNull { resolveInfo ->
            runCatching {
                val metadata = resolveInfo.activityInfo.metaData
                    ?: throw IllegalStateException("metadata not found")
                val featureId = checkNotNull(metadata.getString("feature_id")) {
                    "invalid feature id"
                }
                val featureDescription = checkNotNull(metadata.getString("feature_description")) {
                    "invalid description"
                }
                // A labelRes of Resources.ID_NULL (0) gives no label, and the description is then
                // used as the label.
                val featureLabel = resolveInfo.activityInfo.labelRes
                    .takeIf { it != Resources.ID_NULL }
                    ?.let { context.getString(it) }
                // The icon is taken first, then iconResource; when both are ID_NULL, error() fails
                // and this activity is skipped.
                val featureIcon = resolveInfo.activityInfo.icon.takeIf { it != Resources.ID_NULL }
                    ?: resolveInfo.activityInfo.iconResource.takeIf { it != Resources.ID_NULL }
                    ?: error("invalid icon")

                AppFeatureInfo(
                    id = featureId,
                    description = featureDescription,
                    label = featureLabel ?: featureDescription,
                    iconRes = featureIcon,
                    resolveInfo = resolveInfo
                )
            }.onSuccess { feature ->
                Timber.d("Found app feature, feature=$feature")
            }.onFailure { cause ->
                Timber.e(cause, "Failed to get app feature, activity=${resolveInfo.activityInfo.name}")
            }.getOrNull()
        }
    }

    /**
     * The voice flag is added on top of a full search intent with a null query.
     */
    fun createVoiceSearchIntent(context: Context): Intent {
        return createSearchIntent(context).putExtra("launch_voice_recognition", true)
    }
}
