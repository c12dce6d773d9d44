package com.ralvolia.feature.wallpapers.ui

/** An action run by the all-apps ActionCallback, whatever value that callback receives. */
fun interface MultiActionCallback {
    fun invoke()
}
