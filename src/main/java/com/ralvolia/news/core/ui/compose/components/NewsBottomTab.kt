/*
 * Four fixed constants, in declaration order, identify each bottom tab.
 */
package com.ralvolia.news.core.ui.compose.components

enum class NewsBottomTab { HOME, LOCAL, TRENDING, FOLLOWING }
