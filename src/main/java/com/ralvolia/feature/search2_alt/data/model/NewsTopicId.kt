package com.ralvolia.feature.search2_alt.data.model

/**
 * A news topic of the search screen, named by its [id] ("FOR_YOU", "LOCAL", "TRAVEL",
 * "TOP_STORIES" or a topic id of the news API).
 */
data class NewsTopicId(val id: String)
