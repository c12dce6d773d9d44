/*
 * Immutable description of one app feature backed by a resolved activity.
 */
package app.feature

import android.content.pm.ResolveInfo

data class AppFeatureInfo(
    val id: String,
    val description: String,
    val label: String,
    val iconRes: Int,
    val resolveInfo: ResolveInfo
)
