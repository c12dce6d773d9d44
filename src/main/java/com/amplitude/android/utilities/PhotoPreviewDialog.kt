package com.amplitude.android.utilities

import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import com.ralvolia.api.launcher.model.potd.LorneVan
import lornevan.LorneVanLambda

/**
 * Preview of a photo of the day (the project's photo preview dialog, under the name the shrinker
 * gave it; written from its caller MoreContent): a dialog whose content is the tree's
 * [LorneVanLambda] surface with the photo, its title and copyright line, and the cancel and
 * download buttons.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun d(photo: LorneVan, onDismiss: () -> Unit, onDownload: () -> Unit) {
    BasicAlertDialog(onDismissRequest = onDismiss, content = LorneVanLambda(photo, onDismiss, onDownload, 1).content)
}
