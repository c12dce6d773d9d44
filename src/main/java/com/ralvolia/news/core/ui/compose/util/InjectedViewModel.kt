package com.ralvolia.news.core.ui.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.input.KoinContainer

/** The app container's (Koin) definition of [T], looked up once per composition. */
@Composable
inline fun <reified T : Any> injectedViewModel(): T = remember { KoinContainer.koin().get<T>() }
