/*
 * One widget cell's data; userHandle is null when the item came from the PackageManager fallback.
 */
package com.ralvolia.feature.mru.appwidget

import android.graphics.Bitmap
import android.os.UserHandle
import app.mru.MruEntry

data class MruAppWidgetItem(
    val entry: MruEntry,
    val icon: Bitmap,
    val label: String,
    val userHandle: UserHandle?
)
