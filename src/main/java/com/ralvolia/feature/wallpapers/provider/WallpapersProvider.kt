/*
 * FileProvider whose shareable paths come from the wallpapers file-path configuration.
 */
package com.ralvolia.feature.wallpapers.provider

import res.WallpapersFileConfig
import androidx.core.content.FileProvider

class WallpapersProvider : FileProvider(WallpapersFileConfig.feature_wallpapers_file_paths)
