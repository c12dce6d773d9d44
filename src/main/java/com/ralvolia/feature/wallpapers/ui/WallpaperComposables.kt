package com.ralvolia.feature.wallpapers.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import strings.StringRes

/**
 * One composable body selected by kind: 0 emits the wallpapers title text, any other value emits
 * the content block.
 */
class WallpaperComposables(@JvmField val kind: Int) : (Composer, Int) -> Unit {

    private val body: @Composable () -> Unit = {
        when (kind) {
            0 -> Text(stringResource(StringRes.feature_wallpapers_activity_label))
            // A full-width block, padded by 12dp, with a progress indicator in its centre.
            else -> Box(
                modifier = Modifier.fillMaxWidth(1.0f).padding(12.dp),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }
        }
    }

    /** A composable lambda without parameters is called with the composer and change flags. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (body as Any as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    /**
     * Shared instances, one per kind, so callers reuse the same lambda object.
     */
    companion object {
        @JvmField
        val TITLE_INSTANCE = WallpaperComposables(0)

        @JvmField
        val CONTENT_INSTANCE = WallpaperComposables(1)
    }
}
