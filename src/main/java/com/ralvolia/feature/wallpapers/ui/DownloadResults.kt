@file:JvmName("DownloadResults")

package com.ralvolia.feature.wallpapers.ui

// Java access to the boxed kotlin.Result that WallpapersViewModel.downloadState holds (Result's own
// members are name-mangled for Java).

/** The success value of [result], or null when it failed. */
fun resultValueOrNull(result: Any): Any? = (result as Result<*>).getOrNull()

/** The failure of [result], or null when it succeeded. */
fun resultExceptionOrNull(result: Any): Throwable? = (result as Result<*>).exceptionOrNull()
