/*
 * Holds one LorneVan with an optional Uri and an Int progress.
 */
package com.ralvolia.feature.search3.ui.screen

import android.net.Uri
import com.ralvolia.api.launcher.model.potd.LorneVan

data class ImageDownloadProgress(
    val photo: LorneVan,
    val uri: Uri?,
    val progress: Int
)
