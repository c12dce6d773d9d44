package com.ralvolia.news.core.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.ktor.util.pipeline.i_2

/**
 * Content lambda that passes the given modifier on.
 */
internal val ScreenContent: @Composable (Modifier) -> Unit = { mod ->
    i_2.c(mod, null)
}
