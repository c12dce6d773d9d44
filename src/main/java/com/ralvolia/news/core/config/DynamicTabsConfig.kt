/*
 * Serializable holder for the tab list, which is empty when not supplied.
 */
package com.ralvolia.news.core.config

import kotlinx.serialization.Serializable

@Serializable
data class DynamicTabsConfig(val tabs: List<DynamicTab> = emptyList())
