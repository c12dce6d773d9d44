package com.ralvolia.api.news.model

/**
 * The topics the realtime news API serves; an entry's name is the value of its topic parameter.
 */
enum class RealtimeNewsTopic {
    TOP_STORIES,
    WORLD,
    NATION,
    BUSINESS,
    TECHNOLOGY,
    ENTERTAINMENT,
    SPORTS,
    SCIENCE,
    HEALTH,
}
