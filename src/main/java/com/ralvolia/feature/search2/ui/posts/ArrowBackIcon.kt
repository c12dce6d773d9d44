/*
 * Supplies a 24dp black back-arrow vector, building it on the first read and returning the stored
 * instance afterwards.
 */
package com.ralvolia.feature.search2.ui.posts

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Null until the getter first runs; after that, reads return this instance.
 */
private var cachedImageVector: ImageVector? = null

/** Back arrow vector, built once and cached. */
val ArrowBackIcon: ImageVector
    get() {
        cachedImageVector?.let { return it }
        return ImageVector.Builder(
            "Filled.ArrowBackIosNew",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f,
            autoMirror = false
        ).apply {
            path(
                fill = SolidColor(Color.Black),
                pathFillType = PathFillType.NonZero
            ) {
                // Traced from the start, the path runs from (17.77,3.77) to (16,2), (6,12),
                // (16,22), (17.77,20.23) and (9.54,12), then closes. This gives a left-pointing
                // chevron with its tip at x 6 on the centre line.
                moveTo(17.77f, 3.77f)
                lineToRelative(-1.77f, -1.77f)
                lineToRelative(-10.0f, 10.0f)
                lineToRelative(10.0f, 10.0f)
                lineToRelative(1.77f, -1.77f)
                lineToRelative(-8.23f, -8.23f)
                close()
            }
        }.build().also { cachedImageVector = it }
    }
