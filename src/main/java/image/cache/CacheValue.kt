package image.cache

import android.graphics.Bitmap

/**
 * Pairs a cached bitmap with string extras; as a data class, equals and hashCode compare both.
 */
data class Value(
    val bitmap: Bitmap,
    val extras: Map<String, String>
)
