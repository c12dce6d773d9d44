/*
 * NewsTabKey event wrapping a Throwable so a failure can be reported.
 */
package com.ralvolia.news.core.ui.compose.main

data class Error(
    val exception: Throwable,
) : NewsTabKey
