/*
 * Copies a boolean shared preference into Compose state. The preference is watched as LiveData,
 * turned into a flow and collected, so the function suspends and keeps updating the state as long
 * as its coroutine runs.
 */
package com.ralvolia.feature.search3.ui.theme

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.asFlow
import com.bumptech.glide.d_2
import com.ralvolia.core.network.lifecycle.SharedPreferenceLiveData

internal suspend fun collectWallpaperColors(
    context: Context,
    useWallpaperColorsKey: String,
    useWallpaperColorsState: MutableState<Boolean>,
) {
    // Each emitted value replaces the state. getOrDefault(false) turns a missing value into false,
    // which matches the preference default.
    SharedPreferenceLiveData(
        preferences = d_2.K(context).preferences,
        key = useWallpaperColorsKey,
        defaultValue = false,
    ).asFlow().collect { enabled ->
        useWallpaperColorsState.value = enabled.getOrDefault(false) as Boolean
    }
}
