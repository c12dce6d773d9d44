package app.resref

import android.content.res.Resources
import androidx.annotation.AnyRes

/**
 * Holds a [Resources] instance together with a resource id from it.
 */
class ResourceRef(
    val resources: Resources,
    @AnyRes
    val resourceId: Int
)
