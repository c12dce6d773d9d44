package app.mru

import android.content.ComponentName

/**
 * MruEntry — Data class representing a single MRU (Most Recently Used) entry
 */
data class MruEntry(
    val id: Long,
    val componentName: ComponentName,
    val launchCount: Int,
    val launchCountDaily: Int,
    val launchTs: Long,
    val userType: Int
)
