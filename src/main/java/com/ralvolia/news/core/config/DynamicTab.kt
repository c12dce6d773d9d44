/*
 * Serializable description of one configurable tab; only widgetUrl may be null.
 */
package com.ralvolia.news.core.config

import kotlinx.serialization.Serializable

@Serializable
data class DynamicTab(val id: String, val query: String, val title: String, val icon: String, val widgetUrl: String?)
